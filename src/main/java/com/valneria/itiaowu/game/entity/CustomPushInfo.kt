/*
 * Carries the fields of one push message about a game room, student invite and teacher or parent
 * contact, all as nullable strings, so it can be passed between Android components. Parceling is
 * written out by hand: writeToParcel writes the 19 properties in declaration order, and CREATOR
 * rebuilds an instance by reading them back in that same order into the constructor, so the two
 * lists must stay aligned.
 */
package com.valneria.itiaowu.game.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep


import androidx.annotation.NonNull
import androidx.annotation.Nullable

@Keep
data class CustomPushInfo(

    @Nullable
    var gameId: String? = null,

    @Nullable
    var roomId: String? = null,

    @Nullable
    var cover: String? = null,

    @Nullable
    var gameName: String? = null,

    @Nullable
    var roomCode: String? = null,

    @Nullable
    var state: String? = null,

    @Nullable
    var studentId: String? = null,

    @Nullable
    var studentName: String? = null,

    @Nullable
    var messageId: String? = null,

    @Nullable
    var inviteStatus: String? = null,

    @Nullable
    var isRecently: String? = null,

    @Nullable
    var studentAvatar: String? = null,

    @Nullable
    var type: String? = null,

    @Nullable
    var content: String? = null,

    //是否开启二维码
    @Nullable
    var isOpenQrPublicize: String? = null,
    @Nullable
    var isOpenQrAssess: String?= null,
    @Nullable
    var promotionRecordId: String?= null,

    //老师id
    @Nullable
    var teacherId: String? = null,

    //家长手机号
    @Nullable
    var parentMobile: String? = null

) : Parcelable {

    /**
     * Returns 0 because only strings are written, never file descriptors.
     */
    override fun describeContents() = 0
    /**
     * writeString accepts null, so unset properties round-trip as null; flags are ignored. A new
     * property needs a write here and a read at the same position in createFromParcel.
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
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<CustomPushInfo> = object : Parcelable.Creator<CustomPushInfo> {
            // Arguments are positional: the first readString fills gameId and the nineteenth fills
            // parentMobile, so a read out of order silently shifts values into the wrong
            // properties.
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
