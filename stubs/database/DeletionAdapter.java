// Stand-in for the database library's deletion adapter. acquire() compiles the statement, bind binds
// an item to it and release closes it.
package database;

public abstract class DeletionAdapter {
    public final BaseDatabase database;
    public final String sql;

    public DeletionAdapter(BaseDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public final CompiledStatement acquire() {
        return new CompiledStatement(database.getWritableDatabase().compileStatement(sql));
    }

    public abstract void bind(CompiledStatement statement, Object item);

    public final void release(CompiledStatement statement) {
        statement.statement.close();
    }
}
