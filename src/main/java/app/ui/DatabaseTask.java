package app.ui;

import android.os.AsyncTask;

import dao.ItemStoreImpl;

import database.BaseDatabase;

import eizu.GeldZahl.MainActivity;

import g1.d_2;
import k1.g_2;

/**
 * Runs one store operation off the main thread. Mode 0 deletes, mode 1 adds the counted coins, and
 * other modes save the title and amount. itemIndex is an item id passed to getById, not a list
 * position.
 */
public final class DatabaseTask extends AsyncTask {
    public final int mode;
    public final ItemStore database;
    public final int itemIndex;

    public DatabaseTask(ItemStore db, int idx, int action) {
        super();
        this.mode = action;
        this.database = db;
        this.itemIndex = idx;
    }

    public final void runOperation() {
        ItemStore localDB;
        int myPos;
        switch (mode) {
            case 0:
                // delete the item inside a transaction
                myPos = (int) itemIndex;
                // Mode 0 uses the store from MainActivity.database, not the one passed to the
                // constructor.
                ItemStore database = MainActivity.database.dataItemDao();
                Item item = ((ItemStoreImpl) MainActivity.database.dataItemDao()).getById(myPos);

                ItemStoreImpl itemDao = (ItemStoreImpl) database;
                BaseDatabase db = (BaseDatabase) itemDao.db;
                db.b();
                db.c();
                try {
                    d_2 deletionAdapter = (d_2) itemDao.deletionAdapter;
                    g_2 statement = deletionAdapter.a();
                    // The statement is released in the inner finally and db.i() runs in the outer
                    // finally, even when deletion throws. db.k() is reached only when deletion
                    // succeeds.
                    try {
                        deletionAdapter.d(statement, item);
                        statement.k();
                    } finally {
                        deletionAdapter.c(statement);
                    }
                    db.k();

                } finally {
                    db.i();
                }

                break;
            case 1 :
                // add the counted coins to the stored item
                myPos = (int) itemIndex;
                localDB = this.database;
                Item item0 = ((ItemStoreImpl) localDB).getById(myPos);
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

                ((ItemStoreImpl) MainActivity.database.dataItemDao()).update(item0);

                break;
            default:
                // store the edited title and amount
                myPos = (int) itemIndex;
                localDB = this.database;
                Item item1 = ((ItemStoreImpl) localDB).getById(myPos);
                // Reads goalAmountText and goalName from MainActivity, so both must be set before
                // the task runs.
                item1.goalAmount = MainActivity.goalAmountText;
                item1.name = MainActivity.goalName;
                ((ItemStoreImpl) MainActivity.database.dataItemDao()).update(item1);
                break;

        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        runOperation();
        return null;
    }
}
