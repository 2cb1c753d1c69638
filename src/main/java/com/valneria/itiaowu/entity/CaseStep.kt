/*
 * Holds one step of a case, including guide and test media references, hints, button labels and
 * two mutable fields, and makes it Parcelable so it can travel through Android Parcels.
 * writeToParcel writes the 22 nullable strings in declaration order, then localTestType, then
 * uploadOssUrl. CREATOR reads them back by position in that same order, so any added, removed or
 * reordered property must change both methods identically.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * localTestType and uploadOssUrl are vars with defaults, so callers can set them after
 * construction; as constructor properties they also take part in equals, hashCode and copy.
 */
data class CaseStep(
    val aiType: String?,
    val backgroundPic: String?,
    val guideAudio: String?,
    val guideAudioMd5: String?,
    val guideDuration: String?,
    val guideHint: String?,
    val guideKey: String?,
    val guideVideo: String?,
    val guideVideoCover: String?,
    val guideVideoMd5: String?,
    val index: String?,
    val nextButtonName: String?,
    val ognlGuideVideo: String?,
    val pauseButtonName: String?,
    val stepKey: String?,
    val stepName: String?,
    val stepType: String?,
    val testBackAudio: String?,
    val testBackAudioMd5: String?,
    val testDuration: String?,
    val testExampleVideo: String?,
    val testHint: String?,
    var localTestType: Int = 1,
    var uploadOssUrl: String? = null
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(aiType)
        writeString(backgroundPic)
        writeString(guideAudio)
        writeString(guideAudioMd5)
        writeString(guideDuration)
        writeString(guideHint)
        writeString(guideKey)
        writeString(guideVideo)
        writeString(guideVideoCover)
        writeString(guideVideoMd5)
        writeString(index)
        writeString(nextButtonName)
        writeString(ognlGuideVideo)
        writeString(pauseButtonName)
        writeString(stepKey)
        writeString(stepName)
        writeString(stepType)
        writeString(testBackAudio)
        writeString(testBackAudioMd5)
        writeString(testDuration)
        writeString(testExampleVideo)
        writeString(testHint)
        // This int is the 23rd value; the reader must call readInt exactly here, or every later
        // value shifts.
        writeInt(localTestType)
        writeString(uploadOssUrl)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<CaseStep> {
        /**
         * All 24 arguments are passed, so the unparcelled values replace the constructor defaults.
         */
        override fun createFromParcel(parcel: Parcel): CaseStep {
            // Fields are read in the same order writeToParcel writes them
            return CaseStep(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString()
            )
        }

        /**
         * Parcel uses this to allocate typed arrays before filling them.
         */
        override fun newArray(size: Int): Array<CaseStep?> {
            return arrayOfNulls(size)
        }
    }
}
