/*
 * Bundles a report id with a posture test case and a flexibility test case into one Parcelable. It
 * writes the id first, then nests each TestCaseDetail's own parcel form, so the reader can take
 * them back in the same order.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class TestPageParam(
    val reportId: String,
    val postureDetail: TestCaseDetail,
    val flexibleDetail: TestCaseDetail
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reportId)
        with(postureDetail){
            writeToParcel(dest,flags)
        }
        with(flexibleDetail){
            writeToParcel(dest,flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<TestPageParam> {
        override fun createFromParcel(parcel: Parcel): TestPageParam {
            // Reads mirror writeToParcel: id, then posture, then flexible. Swapping the two detail
            // reads would exchange them without any error.
            return TestPageParam(
                parcel.readString()!!,
                TestCaseDetail.createFromParcel(parcel),
                TestCaseDetail.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TestPageParam?> {
            return arrayOfNulls(size)
        }
    }

}
