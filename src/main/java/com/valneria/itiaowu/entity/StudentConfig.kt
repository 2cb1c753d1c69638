/*
 * Holds two nullable Boolean flags, compared by value as a data class.
 */
package com.valneria.itiaowu.entity

data class StudentConfig(

    val clientShowBalance: Boolean?,

    val clientShowLeave: Boolean?

)
