// Stand-in for the support library's search view: a framework SearchView that can submit its query.
package androidx.appcompat.widget;

import android.content.Context;

/**
 * Unlike the AndroidX SearchView, which is a LinearLayoutCompat of its own, this stub extends the
 * framework android.widget.SearchView and takes its behaviour.
 */
public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    public final void s() {
        setQuery(getQuery(), true);
    }
}
