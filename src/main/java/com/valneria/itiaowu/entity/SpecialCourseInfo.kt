/*
 * Holds one special course record as optional strings that all default to null, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes the twelve fields in
 * declaration order, and createFromParcel rebuilds the record by reading them back by position in
 * that same order. Adding, removing or reordering a field therefore means changing both lists
 * together.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class SpecialCourseInfo(

      val cover: String? =null,
      val createBy: String?=null,
      val createTime: String?=null,
      val delFlag: String?=null,
      val guidePath: String?=null,

      val id: String?=null,
      val introCover: String?=null,
      val introVideo: String?=null,
      val isLock: String?=null,
      val specialName: String?=null,
      val updateBy: String?=null,
      val updateTime: String?=null
) : Parcelable {

      override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(cover)
            writeString(createBy)
            writeString(createTime)
            writeString(delFlag)
            writeString(guidePath)
            writeString(id)
            writeString(introCover)
            writeString(introVideo)
            writeString(isLock)
            writeString(specialName)
            writeString(updateBy)
            writeString(updateTime)
      }

      /**
       * Returns 0 because only strings are written and no file descriptors are carried.
       */
      override fun describeContents(): Int = 0

      companion object CREATOR : Parcelable.Creator<SpecialCourseInfo> {
            override fun createFromParcel(parcel: Parcel): SpecialCourseInfo = with(parcel) {
                  SpecialCourseInfo(
                        readString(), readString(), readString(), readString(),
                        readString(), readString(), readString(), readString(),
                        readString(), readString(), readString(), readString()
                  )
            }

            /**
             * Gives the framework an array of the requested size filled with nulls, ready to be
             * filled.
             */
            override fun newArray(size: Int): Array<SpecialCourseInfo?> = arrayOfNulls(size)
      }

}
