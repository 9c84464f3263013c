// Stand-in for the ads SDK's ad request: holds the listener it was built with.
package adsupport;

public final class AdRequestData {
    public final Object listener;

    public AdRequestData(Object listener) {
        this.listener = listener;
    }
}
