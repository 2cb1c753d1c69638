/*
 * Lets a page of homework records pass between Android components as a Parcel. writeToParcel
 * writes each nullable field as a flag int (0 for null, 1 for present) followed by its value. The
 * records list is written as a flag, then a count, then each record's own parcel data.
 * CREATOR.createFromParcel must read these values in exactly the same order, or every later field
 * is misread.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class OrgHomeworkList(val size: Int?, val total: Int?, val pages: Int?, val records: ArrayList<OrgHomeworkInfo>?) :
    Parcelable {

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
        // A null list writes only the 0 flag, while an empty list writes 1 and then a count of 0,
        // so it is read back as an empty list rather than null.
        if (records == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(records.size)
            for (info in records) {
                info.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrgHomeworkList> {
        override fun createFromParcel(parcel: Parcel): OrgHomeworkList {
            var s: Int? = null
            var t: Int? = null
            var p: Int? = null
            var rs: ArrayList<OrgHomeworkInfo>? = null
            // Any non-zero flag counts as present, and only then is the value read, so a 0 flag
            // consumes one int and leaves the field null.
            if (parcel.readInt() != 0) s = parcel.readInt()
            if (parcel.readInt() != 0) t = parcel.readInt()
            if (parcel.readInt() != 0) p = parcel.readInt()
            if (parcel.readInt() != 0) {
                val l = parcel.readInt()
                rs = ArrayList(l)
                for (i in 0 until l) {
                    // Each record is rebuilt by OrgHomeworkInfo's creator from the bytes its own
                    // writeToParcel produced at the matching position.
                    rs.add(parcelableCreator<OrgHomeworkInfo>().createFromParcel(parcel))
                }
            }
            return OrgHomeworkList(s, t, p, rs)
        }

        override fun newArray(size: Int): Array<OrgHomeworkList?> {
            return arrayOfNulls(size)
        }
    }
}
