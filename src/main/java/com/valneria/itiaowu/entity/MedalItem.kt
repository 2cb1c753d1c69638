/*
 * Holds a mutable medal record of fourteen nullable fields and makes it Parcelable so it can pass
 * through Android Parcels. writeToParcel writes the fields in one fixed order, and
 * Creator.createFromParcel reads them back in that same order as constructor arguments. Any field
 * added or reordered must change both sequences together, or every later value is misread.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class MedalItem(
    var id: String? = null,
    var imgLightUrl: String? = null,
    var imgUrl: String? = null,
    var isLight: Boolean? = null,
    var medalDesc: String? = null,
    var medalId: String? = null,
    var medalItemCode: String? = null,
    var medalName: String? = null,
    var outRule: String? = null,
    var rule: String? = null,
    var sort: String? = null,
    var shareTitle: String? = null,
    var shareContent: String? = null,
    var shareImg: String? = null
) : Parcelable {

    /**
     * The write order follows the constructor parameters, which is what lets createFromParcel pass
     * its reads straight into the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imgLightUrl)
        dest.writeString(imgUrl)
        // Nullable Boolean: a presence flag, then the value if present
        val isLight = this.isLight
        if (isLight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Worked case: isLight = false writes 1 then 0, true writes 1 then 1, and null writes
            // a single 0.
            dest.writeInt(if (isLight) 1 else 0)
        }
        dest.writeString(medalDesc)
        dest.writeString(medalId)
        dest.writeString(medalItemCode)
        dest.writeString(medalName)
        dest.writeString(outRule)
        dest.writeString(rule)
        dest.writeString(sort)
        dest.writeString(shareTitle)
        dest.writeString(shareContent)
        dest.writeString(shareImg)
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MedalItem> {
        override fun createFromParcel(parcel: Parcel): MedalItem {
            // The fourth argument reads the presence flag and reads a second int only when the
            // flag is nonzero, so a null isLight comes back as null.
            return MedalItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MedalItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalItem> = Creator()
    }
}
