/*
 * Carries one dance record, including a nullable list of DancePasNorm items, between Android
 * components through a Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Any field that is added or moved
 * must therefore change both methods together. The list is encoded as a presence flag, then a
 * count, then the elements.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class DancePasNormPosition(
    // 封面
    val cover: String?,
    val danceDesc: String?,
    // 舞蹈唯一码
    val danceId: String?,
    // 舞蹈难度
    val danceLevel: String?,
    val danceType: String?,
    val duration: String?,
    val dancePasNormVOList: ArrayList<DancePasNorm>?,
    val normName: String?,
    val pasName: String?,
    val pasId: String?,
    val position: String?,
    val videoType: String?,
    val screenType: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cover)
        dest.writeString(danceDesc)
        dest.writeString(danceId)
        dest.writeString(danceLevel)
        dest.writeString(danceType)
        dest.writeString(duration)
        // 先写入列表是否存在的标记，再写入数量和各元素
        val list = dancePasNormVOList
        // A 0 flag stands for a null list, and nothing more is written for it. An empty list
        // writes 1 and then 0, so it reads back as an empty list, not as null.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (norm in list) {
                // Each element writes its fields inline, with no type tag, so the reader has to
                // call DancePasNorm's creator directly.
                norm.writeToParcel(dest, flags)
            }
        }
        dest.writeString(normName)
        dest.writeString(pasName)
        dest.writeString(pasId)
        dest.writeString(position)
        dest.writeString(videoType)
        dest.writeString(screenType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DancePasNormPosition> {
        override fun createFromParcel(parcel: Parcel): DancePasNormPosition {
            val cover = parcel.readString()
            val danceDesc = parcel.readString()
            val danceId = parcel.readString()
            val danceLevel = parcel.readString()
            val danceType = parcel.readString()
            val duration = parcel.readString()
            val dancePasNormVOList: ArrayList<DancePasNorm>?
            if (parcel.readInt() == 0) {
                dancePasNormVOList = null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<DancePasNorm>(size)
                var i = 0
                // Runs exactly size times. For example, a size of 3 consumes three DancePasNorm
                // records before normName is read.
                while (i != size) {
                    // parcelableCreator gets DancePasNorm's CREATOR, which reads one element from
                    // the current position.
                    list.add(parcelableCreator<DancePasNorm>().createFromParcel(parcel))
                    i++
                }
                dancePasNormVOList = list
            }
            val normName = parcel.readString()
            val pasName = parcel.readString()
            val pasId = parcel.readString()
            val position = parcel.readString()
            val videoType = parcel.readString()
            val screenType = parcel.readString()
            return DancePasNormPosition(
                cover, danceDesc, danceId, danceLevel, danceType, duration, dancePasNormVOList,
                normName, pasName, pasId, position, videoType, screenType,
            )
        }

        /**
         * Returns an array of the requested length with every slot set to null.
         */
        override fun newArray(size: Int): Array<DancePasNormPosition?> {
            return arrayOfNulls(size)
        }
    }
}
