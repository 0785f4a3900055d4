// Stand-in for AMap reverse geocoding: the address found for a point (see GeocodeSearch).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province, city;

    public RegeocodeAddress(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
