// Stand-in for AMap location: a located place, or an error code (0 = located).
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String province, city, district, address;
    private final double latitude, longitude;

    /**
     * Every value here is fixed at construction, with no setters, unlike AMap's AMapLocation,
     * which has them.
     */
    public AMapLocation(int errorCode, String province, String city, String district, String address,
                        double latitude, double longitude) {
        this.errorCode = errorCode;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", " + province + " " + city + " " + district + " "
                + address + " (" + latitude + ", " + longitude + ")}";
    }
}
