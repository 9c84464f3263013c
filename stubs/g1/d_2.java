// Stand-in for the database library's deletion adapter. a() compiles the statement, d binds an item
// to it and c releases it.
package g1;

import database.BaseDatabase;

import k1.g_2;

public abstract class d_2 {
    public final BaseDatabase database;
    public final String sql;

    public d_2(BaseDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public final g_2 a() {
        return new g_2(database.getWritableDatabase().compileStatement(sql));
    }

    public abstract void d(g_2 statement, Object item);

    public final void c(g_2 statement) {
        statement.statement.close();
    }
}
