package app.ui;

import android.os.AsyncTask;

import dao.ItemStoreImpl;

import database.BaseDatabase;
import database.CompiledStatement;
import database.DeletionAdapter;

import eizu.GeldZahl.MainActivity;

/**
 * Runs one store operation off the main thread. Mode 0 deletes, mode 1 adds the counted coins, and
 * other modes save the title and amount. itemId is passed to getById.
 */
public final class DatabaseTask extends AsyncTask {
    public final int mode;
    public final ItemStore database;
    public final int itemId;

    public DatabaseTask(ItemStore db, int idx, int action) {
        super();
        this.mode = action;
        this.database = db;
        this.itemId = idx;
    }

    public final void runOperation() {
        ItemStore localDB;
        switch (mode) {
            case 0:
                // delete the item inside a transaction
                // Mode 0 uses the store from MainActivity.database, not the one passed to the
                // constructor.
                ItemStore database = MainActivity.database.dataItemDao();
                Item item = MainActivity.database.dataItemDao().getById(itemId);

                ItemStoreImpl itemDao = (ItemStoreImpl) database;
                BaseDatabase db = itemDao.db;
                db.open();
                db.beginTransaction();
                try {
                    DeletionAdapter deletionAdapter = itemDao.deletionAdapter;
                    CompiledStatement statement = deletionAdapter.acquire();
                    // The statement is released in the inner finally and the transaction ends in the
                    // outer finally, even when deletion throws. It is marked successful only when
                    // deletion succeeds.
                    try {
                        deletionAdapter.bind(statement, item);
                        statement.executeUpdateDelete();
                    } finally {
                        deletionAdapter.release(statement);
                    }
                    db.setTransactionSuccessful();

                } finally {
                    db.endTransaction();
                }

                break;
            case 1 :
                // add the counted coins to the stored item
                localDB = this.database;
                Item item0 = localDB.getById(itemId);
                // Row 2 holds the counts of this session. They are added to the stored counts, so
                // negative counts lower the stored totals.
                item0.count0 += MainActivity.counts[2][0];
                item0.count1 += MainActivity.counts[2][1];
                item0.count2 += MainActivity.counts[2][2];
                item0.count3 += MainActivity.counts[2][3];
                item0.count4 += MainActivity.counts[2][4];
                item0.count5 += MainActivity.counts[2][5];
                item0.count6 += MainActivity.counts[2][6];
                item0.count7 += MainActivity.counts[2][7];
                item0.count8 += MainActivity.counts[2][8];
                item0.count9 += MainActivity.counts[2][9];
                item0.count10 += MainActivity.counts[2][10];
                item0.count11 += MainActivity.counts[2][11];
                item0.count12 += MainActivity.counts[2][12];
                item0.count13 += MainActivity.counts[2][13];
                item0.count14 += MainActivity.counts[2][14];
                item0.count15 += MainActivity.counts[2][15];

                // The total replaces the stored one rather than being added. Cents are rounded,
                // so 0.29 becomes 29.
                item0.totalCents = Math.round(MainActivity.results[3] * 100f);
                if (item0.hideValues == 1) {
                    // Only items with hideValues 1 also store the total as amount text.
                    item0.goalAmount =String.valueOf(MainActivity.results[3]);
                }

                MainActivity.database.dataItemDao().update(item0);

                break;
            default:
                // store the edited title and amount
                localDB = this.database;
                Item item1 = localDB.getById(itemId);
                // Reads goalAmountText and goalName from MainActivity, so both must be set before
                // the task runs.
                item1.goalAmount = MainActivity.goalAmountText;
                item1.name = MainActivity.goalName;
                MainActivity.database.dataItemDao().update(item1);
                break;

        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        runOperation();
        return null;
    }
}
