/*
 * Sends one task record through an Android Parcel and rebuilds it. Strings go in with writeString,
 * which carries null on its own. Each nullable Int is written behind a presence flag.
 * writeToParcel and CREATOR walk all twelve fields in the same declaration order, so adding or
 * reordering a field means changing both.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable


data class HomeTaskInfo(
    val danceId: String?,
    val gameId: String?,
    val id: String?,
    val needCount: Int?,
    val reward: Int?,
    val state: Int?,
    val studentId: String?,
    val submitCount: Int?,
    val taskContent: String?,
    val taskId: String?,
    val taskType: Int?,
    val type: Int?
): Parcelable {
    /**
     * Reports no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: danceId, gameId, id, needCount, reward, state,
     * studentId, submitCount, taskContent, taskId, taskType, type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(danceId)
        dest.writeString(gameId)
        dest.writeString(id)

        // Null writes a lone 0, and a value writes 1 then the value, so needCount 5 gives 1, 5. A
        // real value of 0 stays distinct from null because the flag comes first.
        needCount.let {
            if (it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        reward.let {
            if (it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        state.let {
            if (it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        // studentId sits between state and submitCount, so the reader must take a string at this
        // point and not another flag.
        dest.writeString(studentId)
        submitCount.let {
            if (it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(taskContent)
        dest.writeString(taskId)
        taskType.let {
            if (it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        type.let {
            if (it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeTaskInfo> = object : Parcelable.Creator<HomeTaskInfo> {
            override fun createFromParcel(parcel: Parcel): HomeTaskInfo {
                // Kotlin evaluates arguments left to right, so these reads consume the parcel in
                // write order. Each flag read decides whether a second int follows: a flag of 0
                // leaves the next read for the following field.
                return HomeTaskInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // Supplies an array of nulls for unmarshalling arrays of this type.
            override fun newArray(size: Int): Array<HomeTaskInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
