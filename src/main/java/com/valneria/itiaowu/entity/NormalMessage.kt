/*
 * Holds one message record, mostly nullable strings plus an optional GameRoomInfo, and writes it
 * to an Android Parcel field by field. Parcel reads are positional, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. Adding or moving a field means changing
 * both sides. As a PopMessage, it reports the NORMAL pop type.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable


import com.valneria.itiaowu.game.entity.GameRoomInfo

data class NormalMessage(
    val acceptBy: String?,
    val businessContent: String?,
    val businessId: String?,
    val businessType: String?,
    val content: String?,
    val createTime: String?,
    val presetId: String?,
    val id: String?,
    val homeworkId: String?,
    val messageName: String?,
    val gameRoomPushVO: GameRoomInfo?,
    var messageStatus: String?,
    val messageType: String?,
    val medalPath: String?,
    var inviteStatus: String?,
    var shareTitle: String?,
    var shareContent: String?,
    var shareImg: String?
) : Parcelable, PopMessage {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(acceptBy)
        dest.writeString(businessContent)
        dest.writeString(businessId)
        dest.writeString(businessType)
        dest.writeString(content)
        dest.writeString(createTime)
        dest.writeString(presetId)
        dest.writeString(id)
        dest.writeString(homeworkId)
        dest.writeString(messageName)
        // A presence flag comes before the room: 0 means null and nothing more is written for it,
        // and 1 means the room's own writeToParcel output follows.
        if (gameRoomPushVO == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gameRoomPushVO?.writeToParcel(dest, flags)
        }
        dest.writeString(messageStatus)
        dest.writeString(messageType)
        dest.writeString(medalPath)
        dest.writeString(inviteStatus)
        dest.writeString(shareTitle)
        dest.writeString(shareContent)
        dest.writeString(shareImg)
    }

    /**
     * The value is the same for every instance, and no field affects it.
     */
    override fun popType(): Int {
        return PopMessage.NORMAL
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NormalMessage> {
            // Reads the ten leading strings, then the flag-guarded GameRoomInfo, then the seven
            // trailing strings, which is writeToParcel's order. The room is rebuilt through
            // GameRoomInfo.CREATOR only when the flag is non-zero.
            override fun createFromParcel(parcel: Parcel): NormalMessage {
                return NormalMessage(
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
                    if (parcel.readInt() == 0) null else GameRoomInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the given size with every slot null, as Parcelable.Creator needs
            // for reading arrays of this type.
            override fun newArray(size: Int): Array<NormalMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
