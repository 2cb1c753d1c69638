/*
 * Holds one dance level entry from string fields, plus screen state in fragmentType,
 * courseCenterType and curSelectPosition, and moves it between Android components as a Parcelable.
 * writeToParcel and createFromParcel use the same field order. The two name methods turn the level
 * code in state into display labels.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class DanceLevelInfo(
    val content: String? = null,
    val id: String? = null,
    val pid: String? = null,
    val state: String? = null,
    val type: String? = null,
    val value: String? = null,
    val buyState: String? = null,
    var fragmentType: String ="",
    var courseCenterType: Int = 0,
    var curSelectPosition: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes fields in constructor order: seven nullable strings, then fragmentType, then the two
     * ints. Reading is positional, so a change to this order must be made in createFromParcel too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(id)
        dest.writeString(pid)
        dest.writeString(state)
        dest.writeString(type)
        dest.writeString(value)
        dest.writeString(buyState)
        dest.writeString(fragmentType)
        dest.writeInt(courseCenterType)
        dest.writeInt(curSelectPosition)
    }

    companion object CREATOR : Parcelable.Creator<DanceLevelInfo> {
        override fun createFromParcel(parcel: Parcel): DanceLevelInfo {
            // Reads positionally in writeToParcel's order. The eighth string is asserted non-null
            // because fragmentType is non-null and writeToParcel always writes it.
            return DanceLevelInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DanceLevelInfo?> = arrayOfNulls(size)
    }

    ///State 等级 字典 1 一级 2 二级 3 三级 4 四级 5 五级 6 六级 7 七级 8 八级 9 九级 10 十级  11-20
    fun getLevelName(): String {
        // Maps state "1" to "20" to a Chinese-numeral label, for example "12" becomes "十二级". A
        // null state, "0", "21" or a padded "01" all yield an empty string.
        return when (state) {
            "1" -> "一级"
            "2" -> "二级"
            "3" -> "三级"
            "4" -> "四级"
            "5" -> "五级"
            "6" -> "六级"
            "7" -> "七级"
            "8" -> "八级"
            "9" -> "九级"
            "10" -> "十级"
            "11" -> "十一级"
            "12" -> "十二级"
            "13" -> "十三级"
            "14" -> "十四级"
            "15" -> "十五级"
            "16" -> "十六级"
            "17" -> "十七级"
            "18" -> "十八级"
            "19" -> "十九级"
            "20" -> "二十级"
            else -> ""
        }
    }

    fun getNumLevelName(): String {
        // Uses the same "1" to "20" range as getLevelName but gives an Arabic-digit label, for
        // example "7" becomes "7级". Any other state, null included, returns an empty string.
        return when (state) {
            "1" -> "1级"
            "2" -> "2级"
            "3" -> "3级"
            "4" -> "4级"
            "5" -> "5级"
            "6" -> "6级"
            "7" -> "7级"
            "8" -> "8级"
            "9" -> "9级"
            "10" -> "10级"
            "11" -> "11级"
            "12" -> "12级"
            "13" -> "13级"
            "14" -> "14级"
            "15" -> "15级"
            "16" -> "16级"
            "17" -> "17级"
            "18" -> "18级"
            "19" -> "19级"
            "20" -> "20级"
            else -> ""
        }
    }
}
