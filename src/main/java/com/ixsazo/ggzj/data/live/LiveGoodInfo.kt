/*
 * Holds one goods entry for a live session and lets Android pass it between components as a
 * Parcelable. The secondary constructor reads the fields back in the same order that writeToParcel
 * writes them, and CREATOR hands that constructor to the framework. Nullable numbers carry an
 * extra int flag so that null survives the round trip.
 */
package com.ixsazo.ggzj.data.live

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品信息
 */

data class LiveGoodInfo(
    var groupId: String?,
    var id: String?,
    var typeId: String?,
    var name: String?,
    var imageUrl: String?,
    var surfacePrice: Double?,
    var isExplain: Int?,
    var sort: Int?,
    var countdown: Long?,
    var promotionPrice: String?,
    var isSelected: Boolean
) : Parcelable {
    /**
     * The read order must match writeToParcel field by field; a field added or moved on only one
     * side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // A flag of 0 means the value was null, so no value is read for it.
            parcel.readDouble()
        } else null,
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else null,
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else null,
        if (parcel.readInt() != 0) {
            parcel.readLong()
        } else null,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(id)
        parcel.writeString(typeId)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        // Nullable values: presence flag 1 followed by the value, or flag 0
        surfacePrice?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        isExplain?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        sort?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        countdown?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(promotionPrice)
        // isSelected is non-null, so it is written as a plain 1 or 0 with no presence flag.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveGoodInfo> {
        override fun createFromParcel(parcel: Parcel): LiveGoodInfo {
            return LiveGoodInfo(parcel)
        }

        override fun newArray(size: Int): Array<LiveGoodInfo?> {
            return arrayOfNulls(size)
        }
    }
}
