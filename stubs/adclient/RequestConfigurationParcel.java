// Stand-in for the ads SDK's request configuration parcel: a copy of the request settings.
package adclient;

import adsupport.RequestSettings;

public final class RequestConfigurationParcel {
    public final int firstSetting;
    public final int secondSetting;

    public RequestConfigurationParcel(RequestSettings settings) {
        this.firstSetting = settings.firstSetting;
        this.secondSetting = settings.secondSetting;
    }
}
