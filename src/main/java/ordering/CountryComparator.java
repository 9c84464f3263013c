/*
 * Adds nothing to the ordering: compare is inherited unchanged from LocaleComparator, and mode is
 * passed up to it.
 */
package ordering;

import eizu.GeldZahl.MainActivity;

import sorting.LocaleComparator;

/**
 * Orders locales by the name of their country as shown, as LocaleComparator does.
 */
public final class CountryComparator extends LocaleComparator {
    public final MainActivity activity;

    public CountryComparator(int mode, MainActivity activity) {
        super(mode);
        this.activity = activity;
    }
}
