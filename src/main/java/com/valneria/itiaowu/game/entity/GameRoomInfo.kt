/*
 * Holds one room entry as nineteen nullable strings and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes every field in declaration order, and the
 * Parcel constructor reads them back in that same order when CREATOR rebuilds the object. Because
 * fields are matched by position, not by name, adding, removing or reordering a property means
 * changing the constructor and writeToParcel together.
 */
package com.valneria.itiaowu.game.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed when the code is shrunk.
 */
@Keep
data class GameRoomInfo(
    val gameId: String?,
    val id: String?,
    val cover: String?,
    val organizationId: String?,
    val peopleCount: String?,
    val peopleCurrent: String?,
    val gameName: String?,
    val roomCode: String?,
    val roomId: String?,
    val roomName: String?,
    val roomQrCode: String?,
    val state: String?,
    val studentId: String?,
    val isRecently: String?,
    val studentName: String?,
    val studentAvatar: String?,
    val itemName: String?,
    var inviteStatus: String?,
    val type: String?,
) : Parcelable {
    /**
     * Reads nineteen strings in the order writeToParcel writes them. A null written with
     * writeString comes back as null, so empty fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * Writes the current value of inviteStatus, the one mutable field, so any change made before
     * parcelling is carried across.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(gameId)
            writeString(id)
            writeString(cover)
            writeString(organizationId)
            writeString(peopleCount)
            writeString(peopleCurrent)
            writeString(gameName)
            writeString(roomCode)
            writeString(roomId)
            writeString(roomName)
            writeString(roomQrCode)
            writeString(state)
            writeString(studentId)
            writeString(isRecently)
            writeString(studentName)
            writeString(studentAvatar)
            writeString(itemName)
            writeString(inviteStatus)
            writeString(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<GameRoomInfo> {
        override fun createFromParcel(parcel: Parcel): GameRoomInfo {
            return GameRoomInfo(parcel)
        }

        override fun newArray(size: Int): Array<GameRoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
