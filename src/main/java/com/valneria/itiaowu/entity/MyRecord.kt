/*
 * Carries one homework submission record, with its comment data and a nested list of HomeworkVideo
 * items, and flattens it to and from an Android Parcel. writeToParcel writes the fields in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in that same sequence, so the two must
 * always be edited together. Strings go through writeString and readString, which keep null as
 * null, while the video list gets an explicit presence flag and an item count.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import java.util.ArrayList

data class MyRecord(
    val aiRating: String?,
    val classId: String?,
    val avatar: String?,
    val createByAvatar: String?,
    val createByName: String?,
    val commentContent: String?,
    val commentFileUrl: String?,
    val commentAudio: String?,
    val commentAudioTime: String?,
    val homeworkSubmitItemVOS: ArrayList<HomeworkVideo>?,
    val createTime: String?,
    val createTimeStr: String?,
    val content: String?,
    val cover: String?,
    val homeworkId: String?,
    val id: String?,
    val isComment: String?,
    val isNewComment: String?,
    val name: String?,
    val position: String?,
    val studentId: String?,
    val studentName: String?,
    val subsetId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyRecord> = object : Parcelable.Creator<MyRecord> {
            // Reads values by position: nine strings, then the video list block, then thirteen
            // strings, matching writeToParcel exactly; one extra or missing read shifts every
            // later field.
            override fun createFromParcel(parcel: Parcel): MyRecord {
                return MyRecord(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<HomeworkVideo>().apply {
                        // The count follows the presence flag, and each item is rebuilt with
                        // HomeworkVideo's own creator, which must consume exactly what that item's
                        // writeToParcel produced.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<HomeworkVideo>().createFromParcel(parcel))
                        }
                    },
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
                )
            }

            // Supplies the typed array that Parcelable containers need; every slot starts as null.
            override fun newArray(size: Int): Array<MyRecord?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aiRating)
        dest.writeString(classId)
        dest.writeString(avatar)
        dest.writeString(createByAvatar)
        dest.writeString(createByName)
        dest.writeString(commentContent)
        dest.writeString(commentFileUrl)
        dest.writeString(commentAudio)
        dest.writeString(commentAudioTime)
        // A null list writes a single 0, while a list of two videos writes 1, 2, then each video's
        // data. An empty list writes 1, 0 and reads back as an empty list, not null.
        if (homeworkSubmitItemVOS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(homeworkSubmitItemVOS.size)
            homeworkSubmitItemVOS.forEach { it.writeToParcel(dest, flags) }
        }
        // The remaining strings must stay in this order because the reader expects them right
        // after the list block.
        dest.writeString(createTime)
        dest.writeString(createTimeStr)
        dest.writeString(content)
        dest.writeString(cover)
        dest.writeString(homeworkId)
        dest.writeString(id)
        dest.writeString(isComment)
        dest.writeString(isNewComment)
        dest.writeString(name)
        dest.writeString(position)
        dest.writeString(studentId)
        dest.writeString(studentName)
        dest.writeString(subsetId)
    }
}
