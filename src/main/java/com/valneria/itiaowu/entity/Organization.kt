/*
 * Carries an organization record made of sixteen optional text fields and a selection flag, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes the fields in
 * constructor order. The nested Creator, reached through CREATOR, reads them back in that same
 * order to rebuild the object. A new property must be added at the same position in both places.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class Organization(
        var address: String? = null,
        var city: String? = null,
        var contact: String? = null,
        var contactPerson: String? = null,
        var county: String? = null,
        var id: String? = null,
        var introduce: String? = null,
        var name: String? = null,
        var province: String? = null,
        var state: String? = null,
        var comment: String? = null,
        var userId: String? = null,
        var danceLevel: String? = null,
        var danceLevelName: String? = null,
        var isHomeworkMessage: String? = null,
        var studentName: String? = null,
        var checkSelected: Boolean = false
) : Parcelable {


    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(contact)
        dest.writeString(contactPerson)
        dest.writeString(county)
        dest.writeString(id)
        dest.writeString(introduce)
        dest.writeString(name)
        dest.writeString(province)
        dest.writeString(state)
        dest.writeString(comment)
        dest.writeString(userId)
        dest.writeString(danceLevel)
        dest.writeString(danceLevelName)
        dest.writeString(isHomeworkMessage)
        dest.writeString(studentName)
        // The flag is written as the int 1 or 0, and createFromParcel turns any nonzero value back
        // into true.
        dest.writeInt(if (checkSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<Organization> {
        override fun createFromParcel(source: Parcel): Organization {
            // Values are read by position, so each argument takes the next value written. Swapping
            // two reads, such as address and city, would put each value into the other property.
            return Organization(source.readString(),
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
                    source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Organization?> {
            return arrayOfNulls<Organization>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Organization> = Creator()
    }
}
