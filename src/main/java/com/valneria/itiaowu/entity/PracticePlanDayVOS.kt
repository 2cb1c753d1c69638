/*
 * Carries one day of a practice plan (its PlanInfo list, submit date and week number) and packs it
 * into an Android Parcel by hand, plus a weekday label for display. writeToParcel and
 * createFromParcel must keep the same field order and the same 0/1 null flags, or every later read
 * shifts.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable


data class PracticePlanDayVOS(
        val practicePlanList: ArrayList<PlanInfo>?,
        val submitDate: String?,
        val week: Int?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 or 1 flag marks null, so reading back can tell a null list from an empty
        // one.
        if (practicePlanList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(practicePlanList.size)
            practicePlanList.forEach {
                // Each PlanInfo writes itself, and reading uses the generated PlanInfo creator, so
                // both sides must agree on its layout.
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(submitDate)
        if (week == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(week)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PracticePlanDayVOS> {
        override fun createFromParcel(parcel: Parcel): PracticePlanDayVOS {

            val list: ArrayList<PlanInfo>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                var size = parcel.readInt()
                list = ArrayList<PlanInfo>(size)
                repeat(size) {
                    list.add(parcelableCreator<PlanInfo>().createFromParcel(parcel))
                }
            }
            return PracticePlanDayVOS(
                    list,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<PracticePlanDayVOS?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * 练习计划
     * 周一 到 周日
     */
    fun getWeekName():String {
        when(week){
            1 -> return "周一"
            2 -> return "周二"
            3 -> return "周三"
            4 -> return "周四"
            5 -> return "周五"
            6 -> return "周六"
            7 -> return "周日"
        }
        // A null week, or any week outside 1..7, gives an empty label.
        return ""
    }

}
