// Stand-in for the database library's builder: it makes the generated TypeName_Impl of the class
// given and sets it up for the named database file.
package persistence;

import android.content.Context;

import database.BaseDatabase;
import database.DatabaseConfig;

public final class DatabaseBuilder<T extends BaseDatabase> {
    public final Context context;
    public final Class<T> type;
    public final String name;

    public DatabaseBuilder(Context context, Class<T> type, String name) {
        this.context = context;
        this.type = type;
        this.name = name;
    }

    public final T build() {
        T database;
        try {
            database = type.cast(Class.forName(type.getName() + "_Impl", true, type.getClassLoader())
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create the implementation of " + type.getName(), e);
        }
        database.init(new DatabaseConfig(context, name));
        return database;
    }
}
