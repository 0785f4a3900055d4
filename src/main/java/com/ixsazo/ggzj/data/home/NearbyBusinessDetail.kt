/*
 * Holds one nearby shop's profile and parcels it by hand. writeToParcel and createFromParcel must
 * keep one fixed order: the thirteen strings from id to vrRoomName, then vrRoom as a nested
 * Parcelable, then mallShopId.
 */
package com.ixsazo.ggzj.data.home

import android.os.Parcel
import android.os.Parcelable

/**
 * 附近商家详情（near/shop/info/{id}、near/shop/myInfo）；location 为 "纬度,经度"，pics 以逗号分隔
 */
data class NearbyBusinessDetail(
    var id: String?,
    var name: String?,
    var label: String?,
    var address: String?,
    var location: String?,
    var phone: String?,
    var logoUrl: String?,
    var idFrontUrl: String?,
    var description: String?,
    var pics: String?,
    var videoUrl: String?,
    var vrRoomId: String?,
    var vrRoomName: String?,
    var vrRoom: VRInfo?,
    var mallShopId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Moving a value here without the matching change in createFromParcel shifts every later
        // value into the wrong field. A null string is written as a null marker and read back as
        // null.
        listOf(id, name, label, address, location, phone, logoUrl, idFrontUrl, description, pics,
            videoUrl, vrRoomId, vrRoomName).forEach { parcel.writeString(it) }
        parcel.writeParcelable(vrRoom, flags)
        parcel.writeString(mallShopId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NearbyBusinessDetail> {
            // Positional arguments 1 to 13 are the strings, the 14th is vrRoom read with VRInfo's
            // class loader, and the 15th is mallShopId.
            override fun createFromParcel(p: Parcel) = NearbyBusinessDetail(
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(),
                p.readParcelable(VRInfo::class.java.classLoader), p.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<NearbyBusinessDetail>(size)
        }
    }
}
