/*
 * Groups a student id, an energy-bean count kept as text, and one BeansBill.
 */
package com.valneria.itiaowu.entity

data class EnergyBeanBillInfo(
    val energyBeans: String?,
    val studentBeansBillMonthVO: BeansBill?,
    val studentId: String?
)
