/*
 * Holds the result of an update check, mostly nullable strings plus a nullable update flag and two
 * local download and dialog booleans, and copies it through an Android Parcel. writeToParcel
 * writes the fields in constructor order and Creator.createFromParcel reads them back in that same
 * order. Both lists must be changed together when a field is added or moved. The static CREATOR in
 * the companion is what rebuilds instances from a Parcel.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class UpdateInfo(

        var content: String?,
        var isForce: String?,//是否强制更新
        val item: String?,
        val type: String?, //操作系统
        val isBrand: String?,
        val link: String?,//点击更新后跳转的地址/商城下载地址
        var update: Boolean?,
        var isGray: String?,
        var url: String?,//最新版本的下载路径
        var version: String?,//当前客户端最新版本
        val versionCode: String?,
        var isDownloading: Boolean = false,
        var isDialogShowing: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(isForce)
        parcel.writeString(item)
        parcel.writeString(type)
        parcel.writeString(isBrand)
        parcel.writeString(link)
        // null 只写 0，否则先写 1 再写值
        val update = update
        if (update == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (update) 1 else 0)
        }
        parcel.writeString(isGray)
        parcel.writeString(url)
        parcel.writeString(version)
        parcel.writeString(versionCode)
        // Plain booleans are written as 1 or 0, and the reader turns them back with != 0.
        parcel.writeInt(if (isDownloading) 1 else 0)
        parcel.writeInt(if (isDialogShowing) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateInfo> {
        override fun createFromParcel(parcel: Parcel): UpdateInfo {
            // Arguments are read strictly in write order. For update, a first int of 0 gives null;
            // otherwise a second int is read, so the written pair 1,0 gives false and a lone 0
            // gives null.
            return UpdateInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        /**
         * Gives a typed array of the requested size with every slot null, for the Parcelable
         * machinery to fill.
         */
        override fun newArray(size: Int): Array<UpdateInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateInfo> = Creator()
    }
}
