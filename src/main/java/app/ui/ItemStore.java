/*
 * Reads and writes data_items rows as Item objects; ItemStoreImpl backs it with SQLite.
 */
package app.ui;

import java.util.List;

/**
 * The store of data_items that AppDatabase hands out.
 */
public interface ItemStore {
    List<Item> getAll();

    void insert(Item... items);

    Item getById(int id);

    void update(Item item);
}
