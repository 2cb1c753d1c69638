/*
 * Groups a province's code and name with its mutable ArrayList of cities.
 */
package com.valneria.itiaowu.entity

data class Province constructor(val cityList: ArrayList<City>, val code: String, val name: String)
