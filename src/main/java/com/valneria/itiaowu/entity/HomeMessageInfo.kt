/*
 * Carries three nullable lists, one of NormalMessage and two of AdMessage, across an Android
 * Parcel. writeToParcel writes the lists in declaration order. Each list goes in as a presence
 * flag, then a size, then its elements. CREATOR reads the same sequence back and hands each
 * element to NormalMessage.CREATOR or AdMessage.CREATOR. Because of this, any change to one side
 * needs the matching change on the other.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable


data class HomeMessageInfo(
    val messageVOList: ArrayList<NormalMessage>?,
    val studentMessageAdvertList: ArrayList<AdMessage>?,
    val studentMessageAdvertVOList: ArrayList<AdMessage>?
): Parcelable {
    /**
     * Reports no special contents, such as file descriptors, for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes a single 0. Otherwise it writes 1, the size, then each element, so
        // two messages give 1, 2 and then both messages' data. An empty list writes 1, 0 and reads
        // back as an empty list, not null.
        messageVOList.let {
            if (it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (normalMessage in it){
                    // Element data goes straight into the same parcel with no length prefix, so
                    // the reader must consume exactly what each element wrote.
                    normalMessage.writeToParcel(dest, flags)
                }
            }
        }

        // Same layout as the first list. This block must stay second to match the read of adList.
        studentMessageAdvertList.let {
            if (it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (ad in it){
                    ad.writeToParcel(dest, flags)
                }
            }
        }

        // Written last, matching adList2 in createFromParcel.
        studentMessageAdvertVOList.let {
            if (it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (ad in it){
                    ad.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeMessageInfo> = object : Parcelable.Creator<HomeMessageInfo> {
            override fun createFromParcel(parcel: Parcel): HomeMessageInfo {
                // Flag 0 restores null. Otherwise the next int is the element count, used as both
                // the initial capacity and the loop bound.
                val messageList = if (parcel.readInt() == 0) null else {
                    val voSize = parcel.readInt()
                    ArrayList<NormalMessage>(voSize).also {
                        for (i in 0 until voSize){
                            it.add(NormalMessage.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // Second block read, paired with studentMessageAdvertList on the write side.
                val adList = if (parcel.readInt() == 0) null else {
                    val voSize = parcel.readInt()
                    ArrayList<AdMessage>(voSize).also {
                        for (i in 0 until voSize){
                            it.add(AdMessage.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val adList2 = if (parcel.readInt() == 0) null else {
                    val voSize = parcel.readInt()
                    ArrayList<AdMessage>(voSize).also {
                        for (i in 0 until voSize){
                            it.add(AdMessage.CREATOR.createFromParcel(parcel))
                        }
                    }
                }

                // Lists are passed in the order they were read, which matches both the constructor
                // parameters and the write order.
                return HomeMessageInfo(messageList, adList, adList2)
            }

            // Supplies an array of nulls for unmarshalling arrays of this type.
            override fun newArray(size: Int): Array<HomeMessageInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
