/*
 * Holds a good's stored details for editing and lets them pass between screens as a Parcelable.
 * writeToParcel stores one Gson JSON string, and CREATOR reads that string back. Every field,
 * nested lists included, must therefore survive a Gson round trip.
 */
package com.ixsazo.ggzj.data.business

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.ixsazo.ggzj.data.common.Album
import com.ixsazo.ggzj.data.common.DetailImage
import com.ixsazo.ggzj.data.common.GoodExtra
import com.ixsazo.ggzj.data.common.GoodVideo

/**
 * 编辑商品时读取的商品详情，经Intent传递
 */
data class EditGoodDetail(
    var id: String? = null,
    var name: String? = null,
    var description: String? = null,
    var typeId: String? = null,
    var typeName: String? = null,
    var productType: String? = null,
    var customType: String? = null,
    var imageUrl: String? = null,
    var publishStatus: String? = null,
    var sellType: String? = null,
    var supportDeposit: String? = null,
    var extraType: String? = null,
    var service: String? = null,
    var shipAddr: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var freightPrice: Double? = null,
    var video: GoodVideo? = null,
    var albumList: List<Album>? = null,
    var detailList: List<DetailImage>? = null,
    var extra: GoodExtra? = null,
    var specList: List<EditSpecInfo>? = null
) : Parcelable {
    // The whole detail travels as its JSON text.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    /**
     * No file descriptors are written, so the flags are always zero.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditGoodDetail> {
            // Reads exactly one string, matching the single writeString call. Any change to
            // writeToParcel must be mirrored here.
            override fun createFromParcel(parcel: Parcel): EditGoodDetail = Gson().fromJson(parcel.readString(), EditGoodDetail::class.java)

            override fun newArray(size: Int) = arrayOfNulls<EditGoodDetail>(size)
        }
    }
}
