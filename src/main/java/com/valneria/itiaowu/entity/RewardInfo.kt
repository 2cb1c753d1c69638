/*
 * A Parcelable bundle of seven nullable strings for coupon, lesson and value fields, with all
 * numbers and dates kept as text.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class RewardInfo(
    val couponExpireDate: String?,
    val couponValue: String?,
    val lessonExpireDate: String?,
    val maxValue: String?,
    val minValue: String?,
    val orderMinValue: String?,
    val rewardLessons: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RewardInfo> {
        override fun createFromParcel(parcel: Parcel): RewardInfo {
            // Each readString takes the next string in the parcel, so the seven reads land in the
            // right constructor parameters only because they match writeToParcel's order.
            return RewardInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RewardInfo?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all seven fields unconverted, so numbers and dates cross the parcel as text and null
     * stays null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponExpireDate)
        dest.writeString(couponValue)
        dest.writeString(lessonExpireDate)
        dest.writeString(maxValue)
        dest.writeString(minValue)
        dest.writeString(orderMinValue)
        dest.writeString(rewardLessons)
    }
}
