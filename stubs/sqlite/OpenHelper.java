// Stand-in for the database library's open helper, on Android's SQLiteOpenHelper.
package sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import database.OpenHelperCallback;

public final class OpenHelper extends SQLiteOpenHelper {
    public final OpenHelperCallback callback;

    public OpenHelper(HelperConfig config) {
        super(config.context, config.name, null, config.callback.delegate.version);
        this.callback = config.callback;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is one schema version, so there is nothing to upgrade.
    }

    public interface Factory {
        OpenHelper create(HelperConfig config);
    }
}
