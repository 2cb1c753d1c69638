/*
 * Holds one drainage exercise record that combines server fields with paths and state set on the
 * device, and passes it between Android components as a Parcelable. writeToParcel writes every
 * property in declaration order. Creator.createFromParcel reads them back in that same order and
 * passes them positionally to the constructor, so the two must change together. Each nullable
 * number, the boolean and the nested submit object is preceded by an int flag: 0 for null, 1 for
 * present.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator


/**
 * The var properties with null defaults can be assigned after construction, and they still travel
 * through the parcel like the constructor-only ones.
 */
data class DrainageRecord(
        /* 封面 */
        val cover: String?,
        /* 排水介绍 */
        val drainageIntroduce: String?,
        /* 排水名 */
        val drainageName: String?,
        /* 时长（毫秒） */
        val durationMs: Long?,
        /* 示例视频 */
        val exampleVideo: String?,
        /* 文件路径 */
        val filePath: String?,
        /* 方向 */
        val direction: String?,
        val id: String?,
        val studentDrainageId: String?,
        var isNew: Int?,
        /* 难度类型 */
        val difficultyType: String?,
        /* 难度类型名字 */
        val difficultyTypeName: String?,
        /* 提交信息 */
        val studentDrainageSubmitVO: DrainageSubmitVO?,
        /* 练习次数 */
        val studentPracticeCount: String?,
        /* 建议年龄段 */
        val suggestAge: String?,
        /* 建议年龄名称 */
        val suggestAgeName: String?,
        /* 目标类型 */
        val targetType: String?,
        /* 目标类型名称 */
        val targetTypeName: String?,
        /*  时间 */
        val time: Long?,

        /* 本地视频路径 */
        var localVideoPath: String? = null,
        /* 本地检测视频路径 */
        var localDetectionVideoPath: String? = null,
        /* 本地视频录制路径 */
        var localVideoRecordPath: String? = null,
        var localVideoFFmpegCopyPath: String? = null,
        /* 用户上传的OSS地址 */
        var userUploadOssUrl: String? = null,
        /* 本地视频的时长 */
        var localVideoDuration: Int? = null,
        var isChildrenActivity: Boolean? = null,
        var childrenActivityId: String? = null,
        var childrenOrgId: String? = null,
        var localMusicPath: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrainageRecord> = Creator()
    }

    class Creator : Parcelable.Creator<DrainageRecord> {
        /**
         * Each argument is a parcel read, and Kotlin evaluates arguments left to right, so
         * argument position must match the write order. For nullable numbers the flag int is read
         * first and the value only when the flag is nonzero. Example: durationMs written as 1 then
         * 5000L reads back as 5000, while a lone 0 reads back as null and consumes no long.
         */
        override fun createFromParcel(parcel: Parcel): DrainageRecord = DrainageRecord(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<DrainageSubmitVO>().createFromParcel(
                        parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
        )

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<DrainageRecord?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cover)
        writeString(drainageIntroduce)
        writeString(drainageName)
        if (durationMs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(durationMs)
        }
        writeString(exampleVideo)
        writeString(filePath)
        writeString(direction)
        writeString(id)
        writeString(studentDrainageId)
        // isNew is a var, so Kotlin cannot smart-cast it after the null check, and the value is
        // read again with !! instead.
        if (isNew == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isNew!!)
        }
        writeString(difficultyType)
        writeString(difficultyTypeName)
        // The nested object writes its own fields into the same parcel right after its flag, so
        // they sit between difficultyTypeName and studentPracticeCount in the stream.
        if (studentDrainageSubmitVO == null) {
            writeInt(0)
        } else {
            writeInt(1)
            studentDrainageSubmitVO.writeToParcel(this, flags)
        }
        writeString(studentPracticeCount)
        writeString(suggestAge)
        writeString(suggestAgeName)
        writeString(targetType)
        writeString(targetTypeName)
        if (time == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(time)
        }
        writeString(localVideoPath)
        writeString(localDetectionVideoPath)
        writeString(localVideoRecordPath)
        writeString(localVideoFFmpegCopyPath)
        writeString(userUploadOssUrl)
        // localVideoDuration is a var as well, so it is reread with !! after the null check,
        // following the same flag-then-int layout as isNew.
        if (localVideoDuration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(localVideoDuration!!)
        }
        // The boolean takes two ints: a presence flag, then 1 for true or 0 for false. Reading
        // converts the second int with != 0, so any nonzero value comes back as true.
        if (isChildrenActivity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isChildrenActivity!!) 1 else 0)
        }
        writeString(childrenActivityId)
        writeString(childrenOrgId)
        writeString(localMusicPath)
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, for this parcel.
     */
    override fun describeContents(): Int = 0
}
