/*
 * Describes an advert or notice popup as 25 nullable strings, reports itself as the AD popup kind
 * through PopMessage, and carries its data through an Android Parcel. Strings are stored by
 * position only, so the n-th readString in the Parcel constructor fills the n-th constructor
 * parameter, and writeToParcel must write the fields in that same declaration order. CREATOR
 * builds new instances through that constructor.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class AdMessage(
        val advertName: String?,
        val advertType: String?,
        val advertTypeName: String?,
        val advertUrl: String?,
        val beginTime: String?,
        val buttonName: String?,
        val cover: String?,
        val endTime: String?,
        val frequency: String?,
        val h5Url: String?,
        val noticeText: String?,
        val noticeTitle: String?,
        val noticeVertical: String?,
        val noticeType: String?,
        val id: String?,
        val pageType: String?,
        val pointType: String?,
        val pointTypeName: String?,
        val popAuth: String?,
        val popAuthInfo: String?,
        val sort: String?,
        val position: String?,
        val businessId: String? = null,
        val state: String?,
        val stateName: String?
) : PopMessage, Parcelable {


    /**
     * Returns the AD constant from PopMessage as this object's popup kind.
     */
    override fun popType(): Int {
        return PopMessage.AD
    }

    /**
     * All 25 values are passed explicitly, so businessId's default is not used here; a null
     * written for any field reads back as null.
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
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * The write order mirrors the constructor's parameter order. Adding, removing or reordering a
     * field needs the same change in the Parcel constructor, or every later string shifts;
     * swapping cover and endTime here would load endTime's value into cover.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advertName)
        parcel.writeString(advertType)
        parcel.writeString(advertTypeName)
        parcel.writeString(advertUrl)
        parcel.writeString(beginTime)
        parcel.writeString(buttonName)
        parcel.writeString(cover)
        parcel.writeString(endTime)
        parcel.writeString(frequency)
        parcel.writeString(h5Url)
        parcel.writeString(noticeText)
        parcel.writeString(noticeTitle)
        parcel.writeString(noticeVertical)
        parcel.writeString(noticeType)
        parcel.writeString(id)
        parcel.writeString(pageType)
        parcel.writeString(pointType)
        parcel.writeString(pointTypeName)
        parcel.writeString(popAuth)
        parcel.writeString(popAuthInfo)
        parcel.writeString(sort)
        parcel.writeString(position)
        // businessId sits in the 23rd slot, between position and state, matching its place in the
        // parameter list.
        parcel.writeString(businessId)
        parcel.writeString(state)
        parcel.writeString(stateName)
    }

    /**
     * Returns 0 because no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdMessage> {
        override fun createFromParcel(parcel: Parcel): AdMessage {
            return AdMessage(parcel)
        }

        /**
         * The framework receives an array of nulls to fill with instances.
         */
        override fun newArray(size: Int): Array<AdMessage?> {
            return arrayOfNulls(size)
        }
    }

}
