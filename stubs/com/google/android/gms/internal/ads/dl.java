// Stand-in for the ads SDK's adapter source: has no adapters.
package com.google.android.gms.internal.ads;

public final class dl {
}
