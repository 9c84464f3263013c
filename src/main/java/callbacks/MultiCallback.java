/*
 * Consumes the item list a LoadTask delivers and acts on it by mode; any mode other than 26 leaves
 * the list and the views untouched.
 */
package callbacks;

import app.ui.Item;
import app.ui.ItemAdapter;
import app.ui.ItemFilter;

import eizu.GeldZahl.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Mode 26 shows the open goal's deposits in the log. Mode 16 is the ad request's listener and has
 * nothing to do.
 */
public final class MultiCallback implements Consumer<List<Item>> {
    public final int mode;
    public final MainActivity activity;

    public MultiCallback(int mode) {
        this(mode, null);
    }

    public MultiCallback(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(List<Item> items) {
        // Only this branch reads activity, so the one-argument constructor, which leaves it null,
        // suits only the other modes.
        if (mode == 26) {
            // Filtering a copy leaves the delivered list unchanged; removeIf drops every item that
            // ItemFilter(0) rejects.
            List<Item> deposits = new ArrayList<>(items);
            deposits.removeIf(new ItemFilter(0).negate());
            activity.logListView.setAdapter(new ItemAdapter(activity, deposits));
        }
    }
}
