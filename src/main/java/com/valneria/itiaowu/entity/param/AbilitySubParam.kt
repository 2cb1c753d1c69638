/*
 * Bundles eight nullable string fields, each defaulting to null, so callers name only those they
 * set.
 */
package com.valneria.itiaowu.entity.param

data class AbilitySubParam(
    val score: String? = null,
    val step: String? = null,
    val studentId: String? = null,
    val studentWareId: String? = null,
    val submitVedio: String? = null,
    val wareId: String? = null,
    val wareType: String? = null,
    val wareUrl: String? = null
)
