// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: a location the app may hand in.
package com.bytedance.msdk.api.v2;

public class GMLocation {
    private final double latitude;
    private final double longitude;

    public GMLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
