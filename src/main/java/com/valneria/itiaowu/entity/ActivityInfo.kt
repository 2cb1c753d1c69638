/*
 * Holds one activity record, with every field a nullable string, and lets Android pass it between
 * components through a Parcel. btnText turns the activity center state code into a button label.
 * getRewardList builds reward entries from whichever icon fields are set. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order as the constructor, because the reader
 * passes its values by position.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * openStatus is the only parameter without a default, so callers must always pass it, though null
 * is allowed. isRedDot is the only field that can be reassigned after construction.
 */
data class ActivityInfo(
    val activityEndTime: String? = null,
    val activityIntroduce: String? = null,
    val activityName: String? = null,
    val activityStartTime: String? = null,
    val activityCenterState: String? = null,
    val activityType: String? = null,
    val bindId: String? = null,
    var isRedDot: String? = null,
    val cover: String? = null,
    val id: String? = null,
    val standardVideo: String? = null,
    val standardVideoCover: String? = null,
    val organizationId: String? = null,
    val posterPath: String? = null,
    val applicationCount: String? = null,
    val enrollCount: String? = null,
    val enrollTime: String? = null,
    val orgActivityEndTime: String? = null,
    val activityCenterCover: String? = null,
    val physicalPictureAbb: String? = null,
    val medalPictureAbb: String? = null,
    val orgActivityStartTime: String? = null,
    val isEnroll: String? = null,

    val openStatus: String?,
    val status: String? = null,
    val type: String? = null,
    //icon
    val beansIcon: String? = null,//能量豆
    val cabinIcon: String? = null,//小屋装饰
    val medalIcon: String? = null,//勋章
    val matterIcon: String? = null,//实物奖励

    ) : Parcelable {
    /**
     * Recomputed on each read. A null state, or any code outside 2 to 6, keeps the default label.
     * For example, "3" gives "去抽奖", "1" gives "立即参加", and both "5" and "6" give "已结束".
     */
    val btnText: String
        get() {
            var str = "立即参加"
            if (activityCenterState != null) {
                when (activityCenterState) {
                    "2" -> {
                        str = "去打卡"
                    }
                    "3" -> {
                        str = "去抽奖"
                    }
                    "4" -> {
                        str = "领取奖励"
                    }
                    "5" -> {
                        str = "已结束"
                    }
                    "6" -> {
                        str = "已结束"
                    }
                }
            }
            return str
        }

    /**
     * Builds a new list on each call, in the fixed order beans, cabin, medal, physical reward, and
     * skips any icon that is null or empty. For example, if only medalIcon and matterIcon are set,
     * the result has two entries. Only the medal and physical entries carry a third value, their
     * picture abbreviation field, which may be null.
     */
    fun getRewardList(): ArrayList<RewardNameIcon> {
        val rewardList = ArrayList<RewardNameIcon>()
        if (!beansIcon.isNullOrEmpty()) {
            rewardList.add(RewardNameIcon(beansIcon, "能量豆"))
        }
        if (!cabinIcon.isNullOrEmpty()) {
            rewardList.add(RewardNameIcon(cabinIcon, "小屋装饰"))
        }
        if (!medalIcon.isNullOrEmpty()) {
            rewardList.add(RewardNameIcon(medalIcon, "勋章", medalPictureAbb))
        }
        if (!matterIcon.isNullOrEmpty()) {
            rewardList.add(RewardNameIcon(matterIcon, "实物奖励", physicalPictureAbb))
        }
        return rewardList
    }


    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The write order here is the order createFromParcel reads back. Swapping two lines would put
     * each value into the other field without any error. flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.activityEndTime)
        dest.writeString(this.activityIntroduce)
        dest.writeString(this.activityName)
        dest.writeString(this.activityStartTime)
        dest.writeString(this.activityCenterState)
        dest.writeString(this.activityType)
        dest.writeString(this.bindId)
        dest.writeString(this.isRedDot)
        dest.writeString(this.cover)
        dest.writeString(this.id)
        dest.writeString(this.standardVideo)
        dest.writeString(this.standardVideoCover)
        dest.writeString(this.organizationId)
        dest.writeString(this.posterPath)
        dest.writeString(this.applicationCount)
        dest.writeString(this.enrollCount)
        dest.writeString(this.enrollTime)
        dest.writeString(this.orgActivityEndTime)
        dest.writeString(this.activityCenterCover)
        dest.writeString(this.physicalPictureAbb)
        dest.writeString(this.medalPictureAbb)
        dest.writeString(this.orgActivityStartTime)
        dest.writeString(this.isEnroll)
        dest.writeString(this.openStatus)
        dest.writeString(this.status)
        dest.writeString(this.type)
        dest.writeString(this.beansIcon)
        dest.writeString(this.cabinIcon)
        dest.writeString(this.medalIcon)
        dest.writeString(this.matterIcon)
    }
    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Android looks
     * up when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<ActivityInfo> {
        override fun createFromParcel(parcel: Parcel): ActivityInfo {
            // The thirty reads fill the thirty constructor parameters by position, from
            // activityEndTime through matterIcon. A new field needs one write and one read at
            // matching positions.
            return ActivityInfo(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ActivityInfo?> {
            return arrayOfNulls(size);
        }
    }
}
