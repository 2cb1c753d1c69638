/*
 * Holds a nullable isNew string and a nullable StickerInfo, and writes them to an Android Parcel
 * by hand. writeToParcel writes the string, then an int flag, then the sticker only if it is
 * present. CREATOR reads them back in that same order, so both sides must change together.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable


data class NewSticker(
    var isNew: String?,
    var stickerVO: StickerInfo?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isNew)
        if (stickerVO == null) {
            // A 0 flag means no sticker, so createFromParcel reads no StickerInfo after it.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stickerVO?.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewSticker> {
            // The StickerInfo is rebuilt only when the flag is non-zero, using the creator that
            // parcelableCreator finds for that class.
            override fun createFromParcel(parcel: Parcel): NewSticker {
                return NewSticker(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<StickerInfo>().createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<NewSticker?> {
                return arrayOfNulls(size)
            }
        }
    }
}
