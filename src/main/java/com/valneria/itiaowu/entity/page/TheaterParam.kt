/*
 * Carries the selected stage, sticker, dance, homework, drainage record, exercise and two video
 * flags between Android components as a Parcelable. writeToParcel writes each nullable object as
 * an int presence marker followed by that object's own data, then the two booleans as ints.
 * CREATOR reads the same sequence back in the same order, so the two must always be changed
 * together.
 */
package com.valneria.itiaowu.entity.page

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.TheaterStageInfo

/**
 * CREATOR passes the values positionally, so the order of the constructor parameters must match
 * the order in which they are read.
 */
data class TheaterParam(
    var selectStageInfo: TheaterStageInfo? = null,
    var selectStickerInfo: StickerInfo? = null,
    var danceInfo: DanceInfo? = null,
    var homeworkDetail: HomeworkDetail? = null,
    var drainageRecord: DrainageRecord? = null,
    var orgExercise: OrgExercise? = null,
    var videoMirror: Boolean = false,

    var videoBig: Boolean = false
): Parcelable{
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TheaterParam> {
            // Each readInt consumes one presence marker. Zero yields null and reads nothing more;
            // otherwise the nested creator consumes that object's data. For example, with no stage
            // and a sticker present, the reader sees 0, then 1, then the sticker's fields.
            override fun createFromParcel(parcel: Parcel) = TheaterParam(
                if (parcel.readInt() == 0) null else TheaterStageInfo.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<StickerInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DanceInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HomeworkDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DrainageRecord.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<OrgExercise>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
        )

            // Returns an array of the requested size holding only nulls.
            override fun newArray(size: Int): Array<TheaterParam?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, which flags no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * 将自身序列化为一个Parcel对象
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For an absent value, only the marker 0 is written, which tells the reader to skip the
        // creator for this field.
        if (selectStageInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectStageInfo!!.writeToParcel(dest, flags)
        }

        if (selectStickerInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectStickerInfo!!.writeToParcel(dest, flags)
        }

        if (danceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            danceInfo!!.writeToParcel(dest, flags)
        }

        if (homeworkDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            homeworkDetail!!.writeToParcel(dest, flags)
        }

        if (drainageRecord == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            drainageRecord!!.writeToParcel(dest, flags)
        }

        if (orgExercise == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            orgExercise!!.writeToParcel(dest, flags)
        }

        // Booleans are written as 1 or 0 and read back with != 0, so any nonzero int reads as
        // true.
        dest.writeInt(if (videoMirror) 1 else 0)
        dest.writeInt(if (videoBig) 1 else 0)
    }
}
