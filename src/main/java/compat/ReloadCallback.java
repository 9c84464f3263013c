/*
 * Takes the list a LoadTask delivers, keeps the items ItemFilter(1) accepts and shows them in
 * mainListView.
 */
package compat;

import app.ui.Item;
import app.ui.ItemAdapter;
import app.ui.ItemFilter;

import eizu.GeldZahl.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Shows the goals (entryType 0) of the loaded items in the main list.
 */
public final class ReloadCallback implements Consumer<List<Item>> {
    public final MainActivity activity;

    public ReloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<Item> items) {
        List<Item> goals = new ArrayList<>(items);
        goals.removeIf(new ItemFilter(1).negate());
        // The adapter goes into the static field because a goal tap looks its item up in
        // MainActivity.itemAdapter by position.
        MainActivity.itemAdapter = new ItemAdapter(activity, goals);
        activity.mainListView.setAdapter(MainActivity.itemAdapter);
    }
}
