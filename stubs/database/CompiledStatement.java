// Stand-in for the database library's compiled statement. executeUpdateDelete() runs it as an update
// or delete and returns the number of rows it changed.
package database;

import android.database.sqlite.SQLiteStatement;

public final class CompiledStatement {
    public final SQLiteStatement statement;

    public CompiledStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
