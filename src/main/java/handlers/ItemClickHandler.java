/*
 * Switches the second page to a tapped goal. position indexes MainActivity.itemAdapter, which
 * holds the goals, and also picks the goal's stored counts and locale; the page's views are then
 * toggled and its grid, totals and log rebuilt.
 */
package handlers;

import android.view.View;
import android.widget.AdapterView;

import eizu.GeldZahl.MainActivity;
import eizu.GeldZahl.R;

/**
 * A tap on a goal opens it on the second page in goal mode, with its stored counts, its currency
 * and its log.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public final int mode;

    public ItemClickHandler(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActivity ma = activity;
        MainActivity.selectedGoalIndex = position;
        ma.resetCounts();
        MainActivity.loadCoinCounts(position);
        // localeIndex is set before selectValueTable, which picks the value table from it.
        MainActivity.localeIndex = MainActivity.itemAdapter.getItem(position).localeIndex;
        ma.findViewById(R.id.andern).setVisibility(View.VISIBLE);
        ma.findViewById(R.id.kopfSeit2).setVisibility(View.VISIBLE);
        ma.findViewById(R.id.listviewlog).setVisibility(View.VISIBLE);
        ma.findViewById(R.id.bottomButton).setVisibility(View.GONE);
        ma.findViewById(R.id.buttfertig).setVisibility(View.GONE);
        ma.findViewById(R.id.spinnerjustcount).setVisibility(View.GONE);
        ma.findViewById(R.id.zweiseite).setVisibility(View.VISIBLE);
        ma.resultViews[0].setText(MainActivity.itemAdapter.getItem(position).name);
        // The value table is chosen first, so the grid and the results redrawn after it use the
        // goal's currency.
        ma.selectValueTable();
        ma.updateValueGrid();
        ma.setupCellInteractions();
        ma.updateResults();
        ma.updateCountView();
        ma.loadLog();
    }
}
