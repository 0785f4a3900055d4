/*
 * Carries an open-shop application between screens as a Parcelable. It writes itself as one Gson
 * JSON string, and CREATOR rebuilds it from that string.
 */
package com.ixsazo.ggzj.data.business

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * 开店申请详情
 */
data class OpenShopDetail(
    var id: String? = null,
    var logoUrl: String? = null,
    var name: String = "",
    var description: String? = null,
    var auditStatus: String? = null,
    var auditRemark: String? = null,
    var typeId: String? = null,
    var typeName: String? = null,
    var address: String? = null,
    var advertUrl: String? = null,
    var licenseUrl: String? = null,
    var legalName: String = "",
    var legalIdCard: String = "",
    var legalPhone: String? = null,
    var idFrontUrl: String? = null,
    var idBackUrl: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
) : Parcelable {
    // The whole detail travels as its JSON text.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenShopDetail> {
            // Reads the single string written by writeToParcel, so the two methods must stay in
            // step.
            override fun createFromParcel(parcel: Parcel): OpenShopDetail = Gson().fromJson(parcel.readString(), OpenShopDetail::class.java)

            override fun newArray(size: Int) = arrayOfNulls<OpenShopDetail>(size)
        }
    }
}
