/*
 * Mutable holder for one item's score, file links, duration, flags and optional sub-item scores.
 * Every field defaults to null, so callers set only what applies.
 */
package com.valneria.itiaowu.entity.param

data class ItemParam(
    var position: String? = null,
    var score: String? = null,
    var fileUrl: String? = null,
    var annexUrl: String? = null,
    var duration: Int? = null,
    var isConvert: Int? = null,
    var danceItemId:String? = null,
    //动作技巧分（如果是U分则没值，A分B分有值）
    var actionScore:Int?=null,
    //节奏稳定分（如果是U分则没值，A分B分有值）
    var rhythmScore:Int?=null,
    //美感合成分（如果是U分则没值，A分B分有值）
    var synthesizeScore:Int?=null,
    //星豆数量
    var beans:Int? = null,
    //动作分数
    var subItemScoreList: ArrayList<SubItemParam>? = null

)
