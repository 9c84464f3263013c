/*
 * Renders goals and deposits as one-line rows; a deposit's row is built by letting formatAmount
 * fill the row and then putting the day in front of that text.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import eizu.GeldZahl.MainActivity;

import java.util.List;

/**
 * A goal's row shows its name. A deposit's row (entryType 1) shows its day and its amount in the
 * currency of the open goal.
 */
public final class ItemAdapter extends ArrayAdapter<Item> {
    public ItemAdapter(Context context, List<Item> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1 is a single TextView; super also reuses
        // convertView when one is given.
        TextView row = (TextView) super.getView(position, convertView, parent);
        Item item = getItem(position);
        if (item.entryType == 0) {
            row.setText(item.name);
        } else {
            // 1100 cents becomes 11.0, which formatAmount writes as "$11" in the US table, so the
            // row reads the day, three spaces, "$11".
            MainActivity.formatAmount(row, item.amountCents / 100f);
            row.setText(item.date + "   " + row.getText());
        }
        return row;
    }
}
