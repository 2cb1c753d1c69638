package com.valneria.itiaowu.game.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep


import androidx.annotation.NonNull as NonNull2
import androidx.annotation.Nullable as Nullable2

@Keep
data class CustomPushInfo(

    @Nullable2
    var gameId: String? = null,

    @Nullable2
    var roomId: String? = null,

    @Nullable2
    var cover: String? = null,

    @Nullable2
    var gameName: String? = null,

    @Nullable2
    var roomCode: String? = null,

    @Nullable2
    var state: String? = null,

    @Nullable2
    var studentId: String? = null,

    @Nullable2
    var studentName: String? = null,

    @Nullable2
    var messageId: String? = null,

    @Nullable2
    var inviteStatus: String? = null,

    @Nullable2
    var isRecently: String? = null,

    @Nullable2
    var studentAvatar: String? = null,

    @Nullable2
    var type: String? = null,

    @Nullable2
    var content: String? = null,

    //是否开启二维码
    @Nullable2
    var isOpenQrPublicize: String? = null,
    @Nullable2
    var isOpenQrAssess: String?= null,
    @Nullable2
    var promotionRecordId: String?= null,

    //老师id
    @Nullable2
    var teacherId: String? = null,

    //家长手机号
    @Nullable2
    var parentMobile: String? = null

) : Parcelable {

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    override fun describeContents() = 0
    /**
     * The write order must match the read order in createFromParcel exactly. A swap shifts every
     * later string into the wrong property without any error. Null properties round-trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameId)
        dest.writeString(roomId)
        dest.writeString(cover)
        dest.writeString(gameName)
        dest.writeString(roomCode)
        dest.writeString(state)
        dest.writeString(studentId)
        dest.writeString(studentName)
        dest.writeString(messageId)
        dest.writeString(inviteStatus)
        dest.writeString(isRecently)
        dest.writeString(studentAvatar)
        dest.writeString(type)
        dest.writeString(content)
        dest.writeString(isOpenQrPublicize)
        dest.writeString(isOpenQrAssess)
        dest.writeString(promotionRecordId)
        dest.writeString(teacherId)
        dest.writeString(parentMobile)
    }

    companion object {
        @NonNull2
        @JvmField
        val CREATOR: Parcelable.Creator<CustomPushInfo> = object : Parcelable.Creator<CustomPushInfo> {
            // Values are passed positionally in constructor declaration order, so the nth read
            // fills the nth property. Any new property must be added at the same position here and
            // in writeToParcel.
            override fun createFromParcel(source: Parcel) = CustomPushInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CustomPushInfo>(size)
        }
    }
}
