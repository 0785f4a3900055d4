// Stand-in for AMap search: one place hint.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String poiID, name, district, address;
    private final LatLonPoint point;

    Tip(String poiID, String name, String district, String address, LatLonPoint point) {
        this.poiID = poiID;
        this.name = name;
        this.district = district;
        this.address = address;
        this.point = point;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
