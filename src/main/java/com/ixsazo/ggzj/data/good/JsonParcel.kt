package com.ixsazo.ggzj.data.good

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Parcels an order record as its JSON text, the same shape the server sends it in.
 */
abstract class JsonParcelable : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0
}

inline fun <reified T> jsonCreator() = object : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = Gson().fromJson(parcel.readString(), T::class.java)

    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
