/*
 * Carries a practice plan's data, including day counts, dates, body measurements and two nested
 * lists, and turns it into an Android Parcel and back by hand. writeToParcel writes the fields in
 * constructor order, and the CREATOR companion reads them back in that same order, so the two
 * methods define one layout and must change together. Nullable Ints and lists are written after a
 * 0/1 presence flag, while nullable Strings rely on writeString and readString to carry null
 * themselves. Items in the nested lists are handled by their own Parcelable write and create
 * methods.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

/**
 * All 22 properties are nullable, and each null is kept through a write and read; equals, hashCode
 * and copy come from the data class over all of them.
 */
data class PlanResult(
        val birthday: String?,
        val completedDay: Int?,
        val createTime: String?,
        val cycle: String?,
        val allDay: Int?,
        val id: String?,
        val reportId: String?,
        val incompleteDay: Int?,
        val practicePlanDayVOS: ArrayList<PracticePlanDayVOS>?,
        val practicePlanInfoVOS: ArrayList<PlanInfo>?,
        val starDate: String?,
        val state: String?,
        val stature: String?,
        val studentId: String?,
        val submitDate: String?,
        val suggestAge: String?,
        val surplusDay: Int?,
        val targetType: String?,
        val type: String?,
        val updateTime: String?,
        val week: String?,
        val weight: String?
) : Parcelable {

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(birthday)
        // Int presence flag: completedDay = 5 writes 1 then 5, while null writes only 0, so the
        // reader must check the flag before reading a second int.
        if (completedDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completedDay)
        }
        parcel.writeString(createTime)
        parcel.writeString(cycle)
        if (allDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allDay)
        }
        parcel.writeString(id)
        parcel.writeString(reportId)
        if (incompleteDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(incompleteDay)
        }

        if (practicePlanDayVOS == null){
            // 通过writeInt(0)和writeInt(1)来判断读的时候读不读的问题
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The layout is flag 1, then size, then each item's record; a list of two days writes
            // 1, 2 and then two item records. An empty list writes 1, 0 and is read back as an
            // empty list, not null.
            parcel.writeInt(practicePlanDayVOS.size)
            for (practicePlanDayVOSItem in practicePlanDayVOS) {
                // Items are written with no type marker, so createFromParcel rebuilds each one
                // with the fixed element type's creator.
                practicePlanDayVOSItem.writeToParcel(parcel, flags)
            }
        }

        if (practicePlanInfoVOS == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(practicePlanInfoVOS.size)
            for (practicePlanInfoVOSItem in practicePlanInfoVOS) {
                practicePlanInfoVOSItem.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(starDate)
        parcel.writeString(state)
        parcel.writeString(stature)
        parcel.writeString(studentId)
        parcel.writeString(submitDate)
        parcel.writeString(suggestAge)
        if (surplusDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(surplusDay)
        }
        parcel.writeString(targetType)
        parcel.writeString(type)
        parcel.writeString(updateTime)
        parcel.writeString(week)
        parcel.writeString(weight)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it reads a PlanResult from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PlanResult> {
        override fun createFromParcel(parcel: Parcel): PlanResult {
            //注意顺序和write时的顺序一致
            val birthday = parcel.readString()
            var completedDay: Int? = null
            // The flag is read even when no value follows; skipping it would shift every later
            // read by one slot.
            if (parcel.readInt() != 0) {
                completedDay = parcel.readInt()
            }
            val createTime = parcel.readString()
            val cycle = parcel.readString()
            var allDay: Int? = null
            if (parcel.readInt() != 0) {
                allDay = parcel.readInt()
            }
            val id = parcel.readString()
            val reportId = parcel.readString()
            var incompleteDay: Int? = null
            if (parcel.readInt() != 0) {
                incompleteDay = parcel.readInt()
            }
            var practicePlanDayVOS: ArrayList<PracticePlanDayVOS>? = null
            if (parcel.readInt() != 0) {
                val practicePlanDayVOSSize = parcel.readInt()
                // The size read from the parcel presizes the list, and a count of 0 yields an
                // empty list.
                practicePlanDayVOS = ArrayList(practicePlanDayVOSSize)
                for (index in 0 until practicePlanDayVOSSize) {
                    // Each call consumes exactly one item record, matching the same position in
                    // the write loop.
                    val practicePlanDayVOS_c = PracticePlanDayVOS.CREATOR.createFromParcel(parcel)
                    practicePlanDayVOS.add(practicePlanDayVOS_c)
                }
            }
            var practicePlanInfoVOS: ArrayList<PlanInfo>? = null
            if (parcel.readInt() != 0) {
                val practicePlanInfoVOSSize = parcel.readInt()
                practicePlanInfoVOS = ArrayList(practicePlanInfoVOSSize)
                for (index in 0 until practicePlanInfoVOSSize) {
                    // parcelableCreator from kotlinx.parcelize finds PlanInfo's CREATOR at run
                    // time, and that creator must read back exactly what PlanInfo.writeToParcel
                    // wrote in the write loop.
                    val practicePlanInfoVOS_c = parcelableCreator<PlanInfo>().createFromParcel(parcel)
                    practicePlanInfoVOS.add(practicePlanInfoVOS_c)
                }
            }
            val starDate = parcel.readString()
            val state = parcel.readString()
            val stature = parcel.readString()
            val studentId = parcel.readString()
            val submitDate = parcel.readString()
            val suggestAge = parcel.readString()
            var surplusDay: Int? = null
            if (parcel.readInt() != 0) {
                surplusDay = parcel.readInt()
            }
            val targetType = parcel.readString()
            val type = parcel.readString()
            val updateTime = parcel.readString()
            val week = parcel.readString()
            val weight = parcel.readString()
            // Arguments follow constructor order, which here also matches the read order.
            return PlanResult(birthday, completedDay, createTime, cycle, allDay, id, reportId, incompleteDay, practicePlanDayVOS, practicePlanInfoVOS, starDate, state, stature, studentId, submitDate, suggestAge, surplusDay, targetType, type, updateTime, week, weight)
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<PlanResult?> {
            return arrayOfNulls(size)
        }
    }

}
