// Stand-in for the database library's compiled statement. k() runs it as an update or delete and
// returns the number of rows it changed.
package k1;

import android.database.sqlite.SQLiteStatement;

public final class g_2 {
    public final SQLiteStatement statement;

    public g_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public final int k() {
        return statement.executeUpdateDelete();
    }
}
