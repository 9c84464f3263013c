/*
 * Maps Item objects to and from rows of data_items through SQLite and reflection: query turns each
 * cursor row into a new Item field by field, toValues turns an Item back into ContentValues, and
 * insert, update and getById are built on these two. Rows always come back in ascending id order,
 * and insert writes the id the database picked back into the Item it was given.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;

import app.ui.Item;
import app.ui.ItemStore;

import database.BaseDatabase;
import database.CompiledStatement;
import database.DeletionAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The store of data_items. Each public field of Item is the column of the same name.
 */
public final class ItemStoreImpl implements ItemStore {
    public final BaseDatabase db;
    public final int mode;
    public final DeletionAdapter deletionAdapter;

    public ItemStoreImpl(BaseDatabase db, int mode) {
        this.db = db;
        this.mode = mode;
        // The prepared delete binds the item's id as its only parameter.
        this.deletionAdapter = new DeletionAdapter(db, "DELETE FROM data_items WHERE id = ?") {
            @Override
            public void bind(CompiledStatement statement, Object item) {
                statement.statement.bindLong(1, ((Item) item).id);
            }
        };
    }

    @Override
    public final List<Item> getAll() {
        return query(null, null);
    }

    @Override
    public final Item getById(int id) {
        List<Item> items = query("id = ?", new String[]{String.valueOf(id)});
        // Null when no row has this id; ids are the primary key, so at most one row matches.
        return items.isEmpty() ? null : items.get(0);
    }

    /** The database gives each new item its id. */
    @Override
    public final void insert(Item... items) {
        for (Item item : items) {
            ContentValues values = toValues(item);
            // Dropping id lets AUTOINCREMENT choose it; insertOrThrow throws on failure, and the
            // returned long row id is narrowed to int.
            values.remove("id");
            item.id = (int) db.getWritableDatabase().insertOrThrow("data_items", null, values);
        }
    }

    @Override
    public final void update(Item item) {
        // Every column, id included, is written from the item's current fields, so a field left at
        // its default in the Item overwrites the stored value.
        db.getWritableDatabase().update("data_items", toValues(item), "id = ?", new String[]{String.valueOf(item.id)});
    }

    public final List<Item> query(String selection, String[] args) {
        List<Item> items = new ArrayList<>();
        // Null columns fetch every column; try-with-resources closes the cursor even when reading
        // a row throws.
        try (Cursor cursor = db.getWritableDatabase().query("data_items", null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                Item item = new Item();
                for (Field field : Item.class.getFields()) {
                    // Throws IllegalArgumentException if Item gains a public field with no column
                    // of that name.
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    if (field.getType() == String.class) {
                        field.set(item, cursor.getString(column));
                    } else {
                        // Every field that is not a String is read as an int.
                        field.setInt(item, cursor.getInt(column));
                    }
                }
                items.add(item);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return items;
    }

    public static ContentValues toValues(Item item) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : Item.class.getFields()) {
                if (field.getType() == String.class) {
                    values.put(field.getName(), (String) field.get(item));
                } else {
                    values.put(field.getName(), field.getInt(item));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
