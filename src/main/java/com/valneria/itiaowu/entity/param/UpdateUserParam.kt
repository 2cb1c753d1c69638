package com.valneria.itiaowu.entity.param

/**
 * Profile fields to change for a child or the account; null fields are left as they are.
 */
data class UpdateUserParam(
    var id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val birthday: String? = null,
    var danceLevel: String? = null,
    val email: String? = null,
    val studentId: String? = null,
    val gender: String? = null,
    val danceAge: String? = null,
    val studentOrganization: String? = null,
    val selectedLabel: String? = null,
    val organizationId: String? = null,
    val otherName: String? = null
)
