// Stand-in for the ads SDK's background-initialisation flags: both off.
package com.google.android.gms.internal.ads;

public final class jf {
    public static final jf a = new jf(false);
    public static final jf b = new jf(false);

    public final Boolean value;

    public jf(Boolean value) {
        this.value = value;
    }

    public final Boolean m() {
        return value;
    }
}
