/*
 * Holds one page of room results and makes it Parcelable. Each nullable Int field is written as a
 * presence flag, 0 for null or 1 followed by the value. The record list is written as a flag, a
 * count and then each GameRoomInfo inline. The Parcel constructor reads the fields back in the
 * same order, pages, records, size, total, and rebuilds each record through
 * GameRoomInfo.createFromParcel.
 */
package com.valneria.itiaowu.game.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GameRoomList(
    val pages: Int?,
    val records: ArrayList<GameRoomInfo>?,
    val size: Int?,
    val total: Int?
): Parcelable {
    /**
     * For example, pages = 3 is read from the ints 1, 3, and a null pages is read from a single 0.
     * The flag has to be read before the value is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // An empty list is written as 1, 0, so it comes back as an empty list and not as
                // null.
                val counts = parcel.readInt()
                ArrayList<GameRoomInfo>(counts).also { list ->
                    repeat(counts) {
                        // Reads each record in place, so the GameRoomInfo reader has to take
                        // exactly what its writer wrote, or every field after it shifts.
                        list.add(GameRoomInfo.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    ) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (pages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pages)
            }
            if (records == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(records.size)
                // Passes flags through so each nested record is written exactly as it would be on
                // its own.
                records.forEach { it.writeToParcel(dest, flags) }
            }
            if (size == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(size)
            }
            if (total == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(total)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<GameRoomList> {
        override fun createFromParcel(parcel: Parcel): GameRoomList {
            return GameRoomList(parcel)
        }

        override fun newArray(size: Int): Array<GameRoomList?> {
            return arrayOfNulls(size)
        }
    }
}
