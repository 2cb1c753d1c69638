package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * Parcelize writes every constructor property, so isNewComment keeps its changed value when the
 * object is passed on. Every field is nullable, and PresetData must be a type Parcelize can write.
 * Changing isNewComment also changes equals and hashCode.
 */
@Parcelize
data class OrgHomeworkInfo(
    val classId: String?,//班级id
    val content: String?,//内容
    val createDate: String?,//创建时间
    val createLong: Long?,//创建时间戳
    val createBy: String?,//创建人
    val createByName: String?,//创建人名
    val createByAvatar: String?,//创建人头像
    val name: String?,//作业名
    val fileCount: String?,//文件个数
    val homeworkId: String?,//作业id
    val id: String?,//主表id
    val homeworkName: String?,//作业名
    val homeworkDelete: String?,//作业是否删除
    val isComment: String?,//是否点评
    val isDeliver: String?,//是否提交
    val cover: String?,//封面
    val homeworkType: String?,//作业类型
    var isNewComment: String?,//是否有新点评
    val contentAudio: String?,//音频
    val commentCount: String?,//评论数
    val contentAudioLength: String?,//音频长度
    val type: String?,
    val fileType: String?,//素材资源的类型
    val materialPath: String?,//素材资源路径
    val materialId: String?,//素材资源id
    val materialName: String?,//素材资源名称
    val organizationId: String?,//机构id
    val presetId: String?,//信息预设id
    val presetDate: String?,//信息预设创建时间
    val presetEndDate: String?,//信息预设过期时间
    val endDate: String?,//过期时间
    val presetList: ArrayList<PresetData>?//信息预设
) : Parcelable
