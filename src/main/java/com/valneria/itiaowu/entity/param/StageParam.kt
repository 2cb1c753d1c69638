package com.valneria.itiaowu.entity.param

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 舞台列表参数
 * @property stageId String?
 * @property stageType String?
 * @property danceLevel String? 舞蹈等级
 * @property danceLevelName String?
 * @property danceId String?
 * @property pageNum Int?
 * @property pageSize Int?
 */
@Parcelize
data class StageParam(
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val stageId: String? = null,
    val stageType: String? = null,
    val danceLevel: String? = null,
    val danceLevelName: String? = null,
    var danceId: String? = null
) : Parcelable
