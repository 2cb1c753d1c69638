/*
 * Carries a stored file's metadata plus editable share text, and flattens it into an Android
 * Parcel so it can pass between components. writeToParcel writes every field in one fixed order,
 * and CREATOR reads them back in that same order, so the two must always change together.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class OssInfo(
    val bucketName: String?,
    val cover: String?,
    val externalFileId: String?,
    val fileName: String?,
    val filePath: String?,
    val id: Long?,
    val objName: String?,
    val size: Int?,
    val source: String?,
    val storePath: String?,
    val suffix: String?,
    var shareTitle: String?,
    var shareContent: String?,
    var shareImg: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OssInfo> = object : Parcelable.Creator<OssInfo> {
            // Each read consumes the next value in writeToParcel's sequence. For example, a
            // leading flag of 0 yields a null id and skips the long entirely, so objName comes
            // next.
            override fun createFromParcel(parcel: Parcel): OssInfo = OssInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<OssInfo?> = arrayOfNulls(size)
        }
    }
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bucketName)
        dest.writeString(cover)
        dest.writeString(externalFileId)
        dest.writeString(fileName)
        dest.writeString(filePath)
        // nullable numbers are prefixed with a presence flag
        if(id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(objName)
        // The flag is followed by an int here, not a long, which matches the readInt used in
        // CREATOR.
        if(size == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(size)
        }
        dest.writeString(source)
        dest.writeString(storePath)
        dest.writeString(suffix)
        dest.writeString(shareTitle)
        dest.writeString(shareContent)
        dest.writeString(shareImg)
    }
}
