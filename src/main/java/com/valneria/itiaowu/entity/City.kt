/*
 * Pairs a city code and name with its Area list; none of them are nullable.
 */
package com.valneria.itiaowu.entity

import java.util.ArrayList

data class City(
    val areaList: ArrayList<Area>,
    val code: String,
    val name: String
)
