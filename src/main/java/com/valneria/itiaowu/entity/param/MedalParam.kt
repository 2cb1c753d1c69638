package com.valneria.itiaowu.entity.param

//我获得的勋章  type:10:大舞之子勋章 11:巅峰之星勋章 12:舞动青春勋章 13:舞者盟勋章
data class MedalParam(
    val medalType:String? = null
)
