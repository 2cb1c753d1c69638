/*
 * Holds one organization's details, all as nullable values, along with a list of OrgBenefit
 * entries; because it is a data class, equality, hashing, copy and toString are generated from
 * every property.
 */
package com.valneria.itiaowu.entity

/**
 * Only id is a var, so reassigning it after construction changes equals and hashCode, which
 * matters if the object is stored in a hashed collection.
 */
data class OrgReward(
    val address: String?,
    val amount: String?,
    val city: String?,
    val comment: String?,
    val contact: String?,
    val contactPerson: String?,
    val contractAnnex: String?,
    val county: String?,
    val customExerciseOpen: String?,
    val danceLevel: String?,
    val danceLevelName: String?,
    val deviceDate: String?,
    val expirationDate: String?,
    var id: String?,
    val introduce: String?,
    val isHomeworkMessage: String?,
    val logo: String?,
    val name: String?,
    val orgVersion: String?,
    val organizationBenefitPackageVOList: ArrayList<OrgBenefit>?,
    val organizationStatus: String?,
    val processState: String?,
    val province: String?,
    val state: String?,
    val studentName: String?,
    val userId: String?
)
