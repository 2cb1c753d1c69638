/*
 * Carries one test case's display text, media references and ordered steps, and flattens it into
 * an Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Both handle the fourteen fields in constructor
 * order. The steps list is encoded as a presence flag, then a count, then each CaseStep in its own
 * parcel form.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class TestCaseDetail(
    val backgroundPic: String?,
    val cancelButtonName: String?,
    val caseName: String?,
    val caseSteps: ArrayList<CaseStep>?,
    val endAudio: String?,
    val endAudioMd5: String?,
    val guideAudio: String?,
    val guideDuration: String?,
    val guideVideo: String?,
    val hint: String?,
    val id: String?,
    val index: String?,
    val nextButtonName: String?,
    val pauseButtonName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundPic)
        dest.writeString(cancelButtonName)
        dest.writeString(caseName)
        // presence flag, then size and items
        if (caseSteps == null) {
            // A null list writes only the 0 flag, so the reader skips the count and rebuilds null.
            // An empty list writes 1 and then 0, and comes back as an empty list.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(caseSteps.size)
            caseSteps.forEach {
                it.writeToParcel(dest,flags)
            }
        }
        // The remaining strings follow in constructor order. Adding or reordering one here needs
        // the same change in createFromParcel, or every later value shifts.
        dest.writeString(endAudio)
        dest.writeString(endAudioMd5)
        dest.writeString(guideAudio)
        dest.writeString(guideDuration)
        dest.writeString(guideVideo)
        dest.writeString(hint)
        dest.writeString(id)
        dest.writeString(index)
        dest.writeString(nextButtonName)
        dest.writeString(pauseButtonName)
    }

    companion object CREATOR : Parcelable.Creator<TestCaseDetail> {
        override fun createFromParcel(parcel: Parcel): TestCaseDetail {
            return TestCaseDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // For example, flag 1 and size 2 read two CaseSteps back in the order they
                    // were written.
                    ArrayList<CaseStep>(size).apply {
                        repeat(size){
                            add(CaseStep.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TestCaseDetail?> {
            return arrayOfNulls(size)
        }
    }
}
