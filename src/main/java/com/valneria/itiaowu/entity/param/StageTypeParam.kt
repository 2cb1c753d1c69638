/*
 * Holds one type value, which defaults to the string "stageType" when omitted.
 */
package com.valneria.itiaowu.entity.param

data class StageTypeParam(val type: String = "stageType")
