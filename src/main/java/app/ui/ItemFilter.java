package app.ui;

import eizu.GeldZahl.MainActivity;

import java.util.function.Predicate;

/**
 * Mode 0 keeps items whose goalId matches the current item's id. Any other mode keeps items with
 * entryType 0. Input that is not an Item throws ClassCastException.
 */
public final class ItemFilter implements Predicate {
    public final int mode;

    public ItemFilter(int m) {
        mode = m;
    }

    @Override
    public final boolean test(Object it) {
        switch (mode) {
            case 0:
                return (((Item)it).goalId == MainActivity.itemAdapter.getItem(MainActivity.selectedGoalIndex).id);
            default:
                return (((Item)it).entryType == 0);
        }
    }
}
