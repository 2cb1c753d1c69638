/*
 * Holds one game's details as nullable strings plus a string list, and lets Android pass them
 * between components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the
 * CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that same
 * order. The write order and the read order must stay in step, or values land in the wrong fields.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is nullable, so a missing value survives a parcel round trip as null. Only planId is
 * mutable, and it defaults to null when callers omit it.
 */
data class FunGameInfo(val cover: String?,
                       val energyBeans: String?,
                       val gameAnalysis: String?,
                       val gameBlurb: String?,
                       val gameName: String?,
                       val gameAction: String?,
                       val gameType: String?,
                       val gameTarget: String?,
                       val gameTargetList: ArrayList<String>?,
                       val ageStart: String?,
                       val ageEnd: String?,
                       val itemName: String?,
                       val gameUrl: String?,
                       val gameVideoUrl: String?,
                       val gameVideoUrlCover: String?,
                       val gameRules: String?,
                       val id: String?,
                       val gameDifficulty: String?,
                       val isHave: String?,
                       val isShowVip: String?,
                       val isVip: String?,
                       val musicUrl: String?,
                       val source: String?,
                       val type: String?,
                       var planId: String? = null
                       ):Parcelable {
    /**
     * Reads happen positionally, with no field names in the parcel: the ninth read is the list and
     * the last is planId. Adding, removing or reordering a field here needs the same change in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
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
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(energyBeans)
        parcel.writeString(gameAnalysis)
        parcel.writeString(gameBlurb)
        parcel.writeString(gameName)
        parcel.writeString(gameAction)
        parcel.writeString(gameType)
        parcel.writeString(gameTarget)
        // writeStringList pairs with createStringArrayList in the constructor, so a null list
        // comes back as null, not as an empty list.
        parcel.writeStringList(gameTargetList)
        parcel.writeString(ageStart)
        parcel.writeString(ageEnd)
        parcel.writeString(itemName)
        parcel.writeString(gameUrl)
        parcel.writeString(gameVideoUrl)
        parcel.writeString(gameVideoUrlCover)
        parcel.writeString(gameRules)
        parcel.writeString(id)
        parcel.writeString(gameDifficulty)
        parcel.writeString(isHave)
        parcel.writeString(isShowVip)
        parcel.writeString(isVip)
        parcel.writeString(musicUrl)
        parcel.writeString(source)
        parcel.writeString(type)
        // planId goes last because it is the last constructor argument and the last value read.
        parcel.writeString(planId)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by its CREATOR name when it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<FunGameInfo> {
        override fun createFromParcel(parcel: Parcel): FunGameInfo {
            return FunGameInfo(parcel)
        }

        /**
         * The array starts as nulls; the framework fills in the slots.
         */
        override fun newArray(size: Int): Array<FunGameInfo?> {
            return arrayOfNulls(size)
        }
    }
}
