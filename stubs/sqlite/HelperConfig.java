// Stand-in for the database library's helper settings.
package sqlite;

import android.content.Context;

import database.OpenHelperCallback;

public final class HelperConfig {
    public Context context;
    public String name;
    public OpenHelperCallback callback;
    public boolean noBackupDirectory;
}
