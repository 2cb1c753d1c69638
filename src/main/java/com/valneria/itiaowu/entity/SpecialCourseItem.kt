/*
 * Holds one item of a special course, such as its video, sort key, path and submit state, and lets
 * Android pass it between components as a Parcelable. Most fields are strings written and read
 * back by position, but durationMs is a nullable Long. Parcel has no nullable long, so an int
 * marker is written before it. The order in writeToParcel and the argument order in
 * createFromParcel must stay identical.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class SpecialCourseItem(

      val cover: String?,
      val createBy: String?,
      val createTime: String?,
      val delFlag: String?,
      val durationMs: Long?,

      val id: String?,
      val introVideo: String?,
      val isLock: String?,
      val itemType: String?,
      val sort: String?,
      val specialId: String?,
      val specialItemName: String?,
      val specialPath: String?,
      val updateBy: String?,
      val updateTime: String?,
      val isSubmit: String?
) : Parcelable {

      override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(cover)
            writeString(createBy)
            writeString(createTime)
            writeString(delFlag)
            // presence flag before the nullable duration
            durationMs?.let {
                  writeInt(1)
                  writeLong(it)
            } ?: writeInt(0)
            // The duration block comes just before id, so a reader must consume the marker and any
            // long before reading this sixth field.
            writeString(id)
            writeString(introVideo)
            writeString(isLock)
            writeString(itemType)
            writeString(sort)
            writeString(specialId)
            writeString(specialItemName)
            writeString(specialPath)
            writeString(updateBy)
            writeString(updateTime)
            // isSubmit is written last and matches the final readString in createFromParcel.
            writeString(isSubmit)
      }

      override fun describeContents(): Int = 0

      companion object CREATOR : Parcelable.Creator<SpecialCourseItem> {
            override fun createFromParcel(parcel: Parcel): SpecialCourseItem = with(parcel) {
                  // Arguments are read in write order, and the fifth argument reads the marker
                  // first. For example, durationMs = 1500 is written as 1 then 1500 and read back
                  // as 1500. A null is written as 0 alone, so the reader returns null without
                  // consuming a long.
                  SpecialCourseItem(
                        readString(), readString(), readString(), readString(),
                        if (readInt() == 0) null else readLong(),
                        readString(), readString(), readString(), readString(),
                        readString(),readString(), readString(), readString(),
                        readString(),readString(), readString()
                  )
            }

            /**
             * Gives the framework an array of the requested size filled with nulls, ready to be
             * filled.
             */
            override fun newArray(size: Int): Array<SpecialCourseItem?> = arrayOfNulls(size)
      }



}
