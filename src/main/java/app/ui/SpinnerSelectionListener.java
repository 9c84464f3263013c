package app.ui;

import android.view.View;
import android.widget.AdapterView;

import eizu.GeldZahl.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 only records the selected position. Other modes use the position as the currency locale
 * index, so the order of the spinner list must match the order of locales.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;
    public final List items;
    public final int mode;

    public SpinnerSelectionListener(MainActivity a, ArrayList list, int ord) {
        this.mode = ord;
        this.activity = a;
        this.items = list;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (mode == 0) {
            MainActivity.newGoalLocaleIndex = position;
        } else {

            // Update the current currency selection
            MainActivity.newGoalLocaleIndex = position;
            MainActivity.localeIndex = MainActivity.newGoalLocaleIndex;
            activity.selectedIndex = position;

            MainActivity a = activity;
            // Select the appropriate value table
            a.selectValueTable();

            // Update UI
            a.updateValueGrid();
            // Counts are reset after the value table changes, so counts from the old table are not
            // carried over.
            a.resetCounts();
            a.updateResults();
            a.updateValueView();
        }
    }
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, the type falls back to 0 and the locale index is left unchanged.
        MainActivity.newGoalLocaleIndex = 0;
    }
}
