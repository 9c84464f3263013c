package app.ui;

import android.os.AsyncTask;

import data.ItemStoreImpl;

import eizu.GeldZahl.MainActivity;

import g1.d_2;
import g1.w_2;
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
                ItemStore database = MainActivity.database.itemStore();
                Item item = ((ItemStoreImpl) MainActivity.database.itemStore()).getById(myPos);

                ItemStoreImpl itemDao = (ItemStoreImpl) database;
                w_2 db = (w_2) itemDao.db;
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
                item0.count0 += MainActivity.coinCounts[2][0];
                item0.count1 += MainActivity.coinCounts[2][1];
                item0.count2 += MainActivity.coinCounts[2][2];
                item0.count3 += MainActivity.coinCounts[2][3];
                item0.count4 += MainActivity.coinCounts[2][4];
                item0.count5 += MainActivity.coinCounts[2][5];
                item0.count6 += MainActivity.coinCounts[2][6];
                item0.count7 += MainActivity.coinCounts[2][7];
                item0.count8 += MainActivity.coinCounts[2][8];
                item0.count9 += MainActivity.coinCounts[2][9];
                item0.count10 += MainActivity.coinCounts[2][10];
                item0.count11 += MainActivity.coinCounts[2][11];
                item0.count12 += MainActivity.coinCounts[2][12];
                item0.count13 += MainActivity.coinCounts[2][13];
                item0.count14 += MainActivity.coinCounts[2][14];
                item0.count15 += MainActivity.coinCounts[2][15];

                // The total replaces the stored one rather than being added. Cents are truncated,
                // so 12.345 becomes 1234.
                item0.totalCents = (int) (MainActivity.amounts[3] * 100f);
                if (item0.listMode == 1) {
                    // Only items with listMode 1 also store the total as amount text.
                    item0.amountText =String.valueOf(MainActivity.amounts[3]);
                }

                ((ItemStoreImpl) MainActivity.database.itemStore()).update(item0);

                break;
            default:
                // store the edited title and amount
                myPos = (int) itemIndex;
                localDB = this.database;
                Item item1 = ((ItemStoreImpl) localDB).getById(myPos);
                // Reads goalAmountText and goalTitle from MainActivity, so both must be set before
                // the task runs.
                item1.amountText = MainActivity.goalAmountText;
                item1.title = MainActivity.goalTitle;
                ((ItemStoreImpl) MainActivity.database.itemStore()).update(item1);
                break;

        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        runOperation();
        return null;
    }
}
