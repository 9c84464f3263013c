/*
 * Compares getDisplayCountry strings with String.compareTo, so the order follows the default
 * locale's names and raw character codes; a locale without a country has an empty name and sorts
 * first.
 */
package sorting;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders locales by the name of their country as shown.
 */
public class LocaleComparator implements Comparator<Locale> {
    public final int mode;

    public LocaleComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Locale a, Locale b) {
        return a.getDisplayCountry().compareTo(b.getDisplayCountry());
    }
}
