/*
 * Holds one timeline node, with its ids, image paths, scores and timing, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel are a
 * hand-written pair that must write and read all fourteen fields in the same order. Each nullable
 * number is preceded by an int flag, while strings go straight through writeString/readString.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 时间轴节点
 */
data class TimeNode(
    val id: String? = null,//视频id
    val normId: String? = null, //节奏点相对应的jsonId
    val cover: String? = null,//封面图
    val purikura: String? = null,//视频经过json合成后的效果图
    val time: String? = null,
    var dancePointTime: Long? = null, //节奏点 单位毫秒
    var curRhythmScore: Int? = null,//当前节奏分
    var curActionScore: Int? = null,//当前动作分
    var beanCount: Int = 0, //本节点的星星豆数
    var curNodeVideoIndex: Int? = null,    //当前节点视频播放的位置
    var delayTime: Long = 2000,    //延迟时间
    var localPicPath: String? = null, //节奏点时候的缓存封面图
    var localPicJsonPath: String? = null, //节奏点时候本地存储的json
    var miniDuration: Long = 2000, //判定前的最短持续时间
    ) : Parcelable {
    /**
     * Rebuilds a node from a Parcel written by writeToParcel. The constructor arguments are read
     * by position, so a field added to one side but not the other shifts every later read.
     */
    companion object CREATOR : Parcelable.Creator<TimeNode> {
        override fun createFromParcel(parcel: Parcel): TimeNode {
            // A flag of 0 gives null without reading a value. For example, a set dancePointTime
            // consumes an int 1 plus a long, and a null one consumes only the int 0.
            return TimeNode(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TimeNode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(normId)
        parcel.writeString(cover)
        parcel.writeString(purikura)
        parcel.writeString(time)
        // The presence flag goes first, then the value. The !! is only reached in the branch that
        // has just checked the field is non-null.
        if (dancePointTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dancePointTime!!)
        }
        if (curRhythmScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curRhythmScore!!)
        }
        if (curActionScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curActionScore!!)
        }
        // beanCount, delayTime and miniDuration are non-null and carry no flag, which matches the
        // plain readInt/readLong calls on the read side.
        parcel.writeInt(beanCount)
        if (curNodeVideoIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curNodeVideoIndex!!)
        }
        parcel.writeLong(delayTime)
        parcel.writeString(localPicPath)
        parcel.writeString(localPicJsonPath)
        parcel.writeLong(miniDuration)
    }
}
