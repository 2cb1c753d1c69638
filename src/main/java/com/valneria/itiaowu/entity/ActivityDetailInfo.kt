/*
 * Holds one activity's details as a flat, mostly nullable record that can be put into a Bundle or
 * Intent. Counts, times and flags are kept as strings, so callers must parse them; only beans and
 * studentCount are Ints.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityDetailInfo(
    val activityConfigVOS: ActivityConfig?,
    val activityConfigOrgVOList: ArrayList<ActivityConfigOrg>?,
    val activityStudentConfigVOList: ArrayList<LuckyDrawRecord>?,
    val activityEndTime: String?,
    val activityIntroduce: String?,
    val activityBackground: String?,
    val activityPortrait: String?,
    val activityTitle: String?,
    val assistCount: String?,
    val drawCount: String?,
    val rewardTime: String?,
    val physicalPicture: String?,
    val physicalPictureAbb: String?,
    val activityName: String?,
    val activityPosterCPath: String?,//分享短片
    val activityRule: String?,//奖品规则
    val remainingActivityDays: String?,
    val activityStartTime: String?,
    val activityState: String?,
    val activityType: String?,
    val cover: String?,
    val extractType: String?,
    val id: String?,
    val classId: String?,// 班级id
    val className: String?,// 活动发起的班级名称
    val rewardContent: String?,//直接领奖内容
    val completedSort: String?,//完成度排名
    val completedCount: String?,//完成度完成人数
    val imageIds: String?,
    val beans: Int?,
    val isActivityOpen: String?,
    val isClock: String?,
    val orgCover: String?,
    val organizationId: String?,
    val rewardConfig: RewardConfig?,
    val rewardInfo: RewardInfo?,
    val rewardName: String?,
    val rewardType: String?,
    var shareContent: String? = null,
    val shareType: String?,
    val sharingAddress: String?,
    val shareImg: String?, // 分享图片
    var shareTitle: String? = null,//分享标题
    val standardVideo: String? = null,//视频范例
    val standardVideoCover: String? = null,//视频范例 封面
    val studentCount: Int?,
    val trainingContent: String?,
    val studentList: ArrayList<Student>?,
    val submitVideoCount: String?,
    val openStatus: String?,
    val orgActivityEndTime: String? = null,//我的——维度活动结束时间
    val orgActivityStartTime: String? = null,//我的——维度活动开始时间
    val applicationCount: String? = null,//我的——维度获奖申请次数
    val enrollCount: String? = null,//体悟营报名学员总数
    val enrollTime: String? = null,//体悟营报名时间
    val isEnroll: String? = null,//是否在本次体悟营报名
    val type: String?,
    val isPopup: String?,
    val customerWeChat: String?,//教练微信
    val videoType: String?, //视频审核类型 安全模式 :1 普通模式: 0
    var dialogTitle: String?,//首页-报名后弹框
) : Parcelable
