/*
 * Holds one cart line (shop, product, chosen spec, prices, quantities and freight) and carries it
 * between Android components in a Parcel. writeToParcel writes the fields in constructor order,
 * and Creator.createFromParcel reads them back in that same order. Any field added, removed or
 * reordered must therefore change both places together. CREATOR is exposed as a static field so
 * the framework can find it, and Gson fills shopLogoUrl from the JSON key "shopLogo".
 */
package com.ixsazo.ggzj.data.good

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 购物车信息
 */
data class CartInfo(

        var id: String?,

        var shopId: String?,
        //商店名称
        var shopName: String?,
        //商店logo
        @SerializedName("shopLogo")
        var shopLogoUrl: String?,

        var productId: String?,

        var productName: String?,

        var specId: String?,
        //商品预览图
        var specImage: String?,
        //规格名称
        var specName: String?,

        var price: Double?,
        //购买数量
        var quantity: Int?,
        //diy价格
        var diyResult: Double?,

        var diyParam:String?,

        var extraQuantity: Int?,

        var extraParam: String?,

        var extraResult: Double?,

        var extraPrice: Double?,
        //运费
        var freightPrice: Double?
):Parcelable {

    // Nullable numbers are written as a presence flag (1/0) followed by the value when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nine strings go first, in constructor order. writeString accepts null, so missing
        // text needs no presence flag.
        parcel.writeString(id)
        parcel.writeString(shopId)
        parcel.writeString(shopName)
        parcel.writeString(shopLogoUrl)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(specId)
        parcel.writeString(specImage)
        parcel.writeString(specName)
        // Example: a null price writes only the 0 here and no double, so the next int in the
        // parcel is quantity's flag.
        parcel.writeInt( if (price != null) 1 else 0 )
        price?.let { parcel.writeDouble(it) }
        parcel.writeInt( if (quantity != null) 1 else 0 )
        quantity?.let { parcel.writeInt(it)  }
        parcel.writeInt( if (diyResult != null) 1 else 0 )
        diyResult?.let { parcel.writeDouble(it)  }
        // diyParam sits between diyResult and extraQuantity, so the reader must consume it at that
        // same position.
        parcel.writeString(diyParam)
        parcel.writeInt( if (extraQuantity != null) 1 else 0 )
        extraQuantity?.let { parcel.writeInt(it) }
        parcel.writeString(extraParam)
        parcel.writeInt( if (extraResult != null) 1 else 0 )
        extraResult?.let { parcel.writeDouble(it)  }
        parcel.writeInt( if (extraPrice != null) 1 else 0 )
        extraPrice?.let { parcel.writeDouble(it)  }
        parcel.writeInt( if (freightPrice != null) 1 else 0 )
        freightPrice?.let { parcel.writeDouble(it)  }
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CartInfo> {
        override fun createFromParcel(parcel: Parcel): CartInfo {
            // The arguments are positional. Each flag decides whether a value follows, so one read
            // out of order shifts every later field.
            return CartInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if(it != 0) parcel.readDouble() else null },
                parcel.readInt().let { if(it != 0) parcel.readInt() else null },
                parcel.readInt().let { if(it != 0) parcel.readDouble() else null },
                parcel.readString(),
                parcel.readInt().let { if(it != 0) parcel.readInt() else null },
                parcel.readString(),
                parcel.readInt().let { if(it != 0) parcel.readDouble() else null },
                parcel.readInt().let { if(it != 0) parcel.readDouble() else null },
                parcel.readInt().let { if(it != 0) parcel.readDouble() else null }
            )
        }

        override fun newArray(size: Int): Array<CartInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartInfo> = Creator()
    }
}
