/*
 * Holds one plan entry's fields in a Parcelable data class, so a whole entry can be written into
 * and read back from a Parcel.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties; only state and
 * curExerciseIndex can change, and curExerciseIndex starts at 0 unless given.
 */
@Parcelize
data class PlanInfo(val businessId: String?,val businessName:String?,val count:Int?,val cover:String?,
                    val id:String?,val planId:String?,val gameVO: FunGameInfo?,val basicSkillVO: HomeworkDetail?,
                    var state:Int?,val submitDate:String?,val type:String?,var curExerciseIndex:Int=0,
                    val exampleVideo:String? = null,val filePath:String? = null,val orderNo:String? = null) : Parcelable
