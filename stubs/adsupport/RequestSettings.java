// Stand-in for the ads SDK's request settings: -1 means not set.
package adsupport;

public final class RequestSettings {
    public int firstSetting = -1;
    public int secondSetting = -1;
}
