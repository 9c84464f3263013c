// Stand-in for the ads SDK's background-initialisation flags: both off.
package adclient;

public final class InitFlag {
    public static final InitFlag background = new InitFlag(false);
    public static final InitFlag alternateBackground = new InitFlag(false);

    public final Boolean value;

    public InitFlag(Boolean value) {
        this.value = value;
    }

    public final Boolean get() {
        return value;
    }
}
