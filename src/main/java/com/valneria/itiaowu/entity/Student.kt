package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Student(
    val age: String?,//年龄

    val appletOpenId: String?,//小程序openId

    val avatar: String?,//头像

    val birthday: String?,//生日

    val campusId: String?,//校区ID

    val campusName: String?,//校区名称


    val classId: String?,//班级ID

    val className: String?,//班级名称
    val courseName: String?,//课程

    val danceForce: String?,//舞力年级

    val danceLevel: String?,//舞蹈等级

    val danceType: String?,//课程类型


    val deviceId: String?,

    val energyBeans: String?,//能量豆

    val energyCrystal: String?,//能量晶

    val experiencePoints: String?,//经验值

    val gender: String?,//性别

    val id: String?,

    val isVip: String?,//是否正式课

    val level: String?,//等级

    val organizationId: String?,

    val parentMobile: String?,//家长手机号

    val parentName: String?,

    val parentRelation: String?,

    val parentRelationName: String?,//家长关系中文

    val stageId: String?,//阶段id

    val stickerId: String?,

    val studentId: String?,

    val studentName: String?,//学员名字

    val upgradePoints: String?,//要升级的分数

    val userId: String?


) : Parcelable
