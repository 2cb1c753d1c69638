/*
 * DanceInfo holds one dance record and copies it by hand into and out of an Android Parcel, so it
 * can be passed between components. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. A field added, removed or moved
 * on one side must be changed the same way on the other side, or every later read is shifted. The
 * two nested lists hand each element to the DancePasNorm and DancePasNormPosition parcel code, so
 * those layouts become part of this one.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DanceInfo(val cover: String?, val danceCompleteList: ArrayList<DancePasNorm>?,
                     val danceDesc: String?, val danceId: String?, val danceLevel: String?,
                     val danceBlurb: String?, val danceLevelName: String?, val danceName: String?,
                     val dancePasNormPositionVOList: ArrayList<DancePasNormPosition>?, val danceType: String?, val danceTypeName: String?,
                     val id: String?, val pasName: String?, val sort: String?,
                     val star: String?, val status: String?, val studentId: String?,
                     val isFirst: Boolean?,
                     val storyUrl: String?,
                     val submitCount: Int?, val screenType: String?, val duration: String?,
                     val allStar: Int?, val unLockStar: Int?, val isThrough: Boolean?,
                     val starCount: Int?, val isMirror: String?, val activityDanceCount:String?,
                     val isActivityDanceId: String?, val isComplete: String?) :
    Parcelable {
    // Nullable lists and numbers are preceded by a presence flag: 0 = null, 1 = value follows
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(cover);
            // After the flag 1, the list writes its size and then each element, so a two-item list
            // writes 1, 2, item0, item1. An empty list writes 1, 0 and reads back as an empty
            // list, not as null.
            if (danceCompleteList == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(danceCompleteList.size)
                // Each element writes itself into the same parcel with the same flags, so its
                // bytes must match what its creator reads in createFromParcel.
                danceCompleteList.forEach { item ->
                    item.writeToParcel(it, flags)
                }
            }
            // Strings need no presence flag because Parcel.writeString accepts null and readString
            // returns it.
            it.writeString(danceDesc)
            it.writeString(danceId)
            it.writeString(danceLevel)
            it.writeString(danceBlurb)
            it.writeString(danceLevelName)
            it.writeString(danceName)
            if (dancePasNormPositionVOList == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(dancePasNormPositionVOList.size)
                dancePasNormPositionVOList.forEach { item ->
                    item.writeToParcel(it, flags)
                }
            }
            it.writeString(danceType)
            it.writeString(danceTypeName)
            it.writeString(id)
            it.writeString(pasName)
            it.writeString(sort)
            it.writeString(star)
            it.writeString(status)
            it.writeString(studentId)
            // A Boolean takes two ints: true writes 1, 1, false writes 1, 0, and null writes only
            // 0.
            if (isFirst ==null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(if (isFirst)1 else 0)
            }
            it.writeString(storyUrl)
            if (submitCount ==null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(submitCount)
            }
            it.writeString(screenType)
            it.writeString(duration)

            // The flag keeps a real zero apart from null: allStar = 0 writes 1, 0, while a null
            // allStar writes only 0.
            if (allStar ==null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(allStar)
            }
            if (unLockStar ==null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(unLockStar)
            }
            if (isThrough ==null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(if (isThrough)1 else 0)
            }

            if (starCount ==null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(starCount)
            }
            // The last four fields are plain strings. They must stay last on both sides, in this
            // order.
            it.writeString(isMirror)
            it.writeString(activityDanceCount)
            it.writeString(isActivityDanceId)
            it.writeString(isComplete)
        }
    }

    /**
     * Returning 0 declares that this parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because the Parcelable framework looks for a creator
     * under that name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DanceInfo> {
        override fun createFromParcel(parcel: Parcel): DanceInfo {
            val cover = parcel.readString()
            // A flag of 0 gives null without reading a size, just as the writer wrote no size.
            val danceCompleteList = if (parcel.readInt() == 0) {
                null
            } else {
                // The size serves both as the list capacity and as the loop bound. When size is 0,
                // the range 0..-1 is empty and no element is read.
                val size = parcel.readInt()
                ArrayList<DancePasNorm>(size).apply {
                    for (index in 0..size - 1) {
                        // parcelableCreator returns the DancePasNorm creator, which reads one
                        // element from the current parcel position.
                        add(parcelableCreator<DancePasNorm>().createFromParcel(parcel))
                    }
                }
            }
            val danceDesc = parcel.readString()
            val danceId = parcel.readString()
            val danceLevel = parcel.readString()
            val danceBlurb = parcel.readString()
            val danceLevelName = parcel.readString()
            val danceName = parcel.readString()
            val dancePasNormPositionVOList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<DancePasNormPosition>(size).apply {
                    for (index in 0..size - 1) {
                        // Each element is read through DancePasNormPosition's own CREATOR. It
                        // consumes exactly the bytes that its writeToParcel produced.
                        add(DancePasNormPosition.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val danceType = parcel.readString()
            val danceTypeName = parcel.readString()
            val id = parcel.readString()
            val pasName = parcel.readString()
            val sort = parcel.readString()
            val star = parcel.readString()
            val status = parcel.readString();
            val studentId = parcel.readString();
            // After the flag, any nonzero int reads as true, so the 1 or 0 written for isFirst
            // becomes true or false.
            val isFirst = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val storyUrl = parcel.readString();
            val submitCount = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val screenType = parcel.readString();
            val duration = parcel.readString();
            // allStar, unLockStar and starCount are each read as a flag and then an optional int,
            // matching the three writes on the other side.
            val allStar =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            val unLockStar =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            // isThrough is decoded like isFirst: flag 0 gives null, otherwise nonzero means true.
            val isThrough =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            val starCount =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            val isMirror = parcel.readString();
            val activityDanceCount = parcel.readString();
            val isActivityDanceId = parcel.readString();
            val isComplete = parcel.readString();
            // The values read above go to the constructor by position. Their order here must
            // follow the constructor parameters, not the read order, although in this class the
            // two orders are the same.
            return DanceInfo(
                cover,
                danceCompleteList,
                danceDesc,
                danceId,
                danceLevel,
                danceBlurb,
                danceLevelName,
                danceName,
                dancePasNormPositionVOList,
                danceType, danceTypeName, id, pasName, sort, star
                , status, studentId,isFirst,storyUrl,submitCount,screenType,duration, allStar, unLockStar , isThrough, starCount,
                isMirror, activityDanceCount, isActivityDanceId, isComplete
            );
        }

        /**
         * newArray returns an array of nulls of the requested size, which the framework then fills
         * with instances.
         */
        override fun newArray(size: Int): Array<DanceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
