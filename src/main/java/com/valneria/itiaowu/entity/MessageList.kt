/*
 * Carries one page of NormalMessage records with its size, total and pages counts, and makes it
 * Parcelable by hand. writeToParcel and createFromParcel must stay in step: each nullable field is
 * written as a flag (0 for null, 1 otherwise), followed by its value only when the flag is 1, in
 * the order size, total, pages, records.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class MessageList(
        val size: Int?,
        val total: Int?,
        val pages: Int?,
        val records: ArrayList<NormalMessage>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MessageList> {
        override fun createFromParcel(parcel: Parcel): MessageList {
            // Reads fields in the same order writeToParcel wrote them, taking each flag int before
            // its value.
            return MessageList(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<NormalMessage>(count).apply {
                            // Example: flag 1, count 2, then two NormalMessage entries, each read
                            // by NormalMessage.CREATOR.
                            repeat(count) {
                                add(NormalMessage.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<MessageList?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (size == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(size)
        }
        if (total == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        if (pages == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(pages)
        }
        if (records == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Writing the count before the records tells createFromParcel how many to read back.
            dest.writeInt(records.size)
            records.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
