/*
 * Holds one VR entry's fields and makes it Parcelable, so it can be passed between Android
 * components inside a Parcel. writeToParcel writes the nine strings and then visitNum, and Creator
 * reads them back in that same order, so both must change together.
 */
package com.ixsazo.ggzj.data.home

import android.os.Parcel
import android.os.Parcelable

data class VRInfo(
    var id: String?,
    var imageUrl: String?,
    var name: String?,
    var createTime: String?,
    var phone: String?,
    var shareNum: String?,
    var status: String?,
    var userId: String?,
    var description: String?,
    var visitNum: Int?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(createTime)
        parcel.writeString(phone)
        parcel.writeString(shareNum)
        parcel.writeString(status)
        parcel.writeString(userId)
        parcel.writeString(description)
        // presence flag first, then the value when visitNum is set
        val visitNum = visitNum
        if (visitNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(visitNum)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VRInfo> {
        /**
         * Reads in the exact order writeToParcel writes; a nonzero flag means an int follows,
         * otherwise visitNum comes back null.
         */
        override fun createFromParcel(parcel: Parcel): VRInfo {
            return VRInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<VRInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VRInfo> = Creator()
    }
}
