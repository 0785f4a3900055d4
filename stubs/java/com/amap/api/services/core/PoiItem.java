// Stand-in for AMap search: a chosen place, passed between screens in an Intent.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike AMap's PoiItem, which has getPoiId, getTitle and getSnippet, this class has no getter for
 * id, title or snippet; they are only written to and read from the Parcel.
 */
public class PoiItem implements Parcelable {
    private final String id, title, snippet;
    private final LatLonPoint latLonPoint;
    private String businessArea, provinceName, cityName;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.id = id;
        this.latLonPoint = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeDouble(latLonPoint.getLatitude());
        out.writeDouble(latLonPoint.getLongitude());
        out.writeString(title);
        out.writeString(snippet);
        out.writeString(businessArea);
        out.writeString(provinceName);
        out.writeString(cityName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            PoiItem item = new PoiItem(in.readString(), new LatLonPoint(in.readDouble(), in.readDouble()),
                    in.readString(), in.readString());
            item.businessArea = in.readString();
            item.provinceName = in.readString();
            item.cityName = in.readString();
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
