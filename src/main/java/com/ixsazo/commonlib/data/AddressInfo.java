/*
 * Address that moves between screens as a Parcelable. writeToParcel writes the eight string fields
 * in a fixed order. The Parcel constructor, called through CREATOR, reads them back in that same
 * order. A new field must be added at the same position in both places, or every field after it is
 * read into the wrong slot.
 */
package com.ixsazo.commonlib.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the user; isDefault "1" marks the default one.
 */
public class AddressInfo implements Parcelable {
    public String id;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String district;
    public String address;
    public String isDefault;

    public AddressInfo() {
    }

    /**
     * Each read matches the write at the same position, and a null written by writeString reads
     * back as null.
     */
    protected AddressInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        isDefault = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(isDefault);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flags are reported.
        return 0;
    }

    /**
     * Android finds the unparceling factory through this public static field, which must be named
     * CREATOR.
     */
    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };
}
