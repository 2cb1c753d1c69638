/*
 * Holds a sub-item's optional action and rhythm scores, beans, nodeId and normId; each defaults to
 * null.
 */
package com.valneria.itiaowu.entity.param

data class SubItemParam(
        val actionScore: Int? = null,
        val rhythmScore: Int? = null,
        val beans: Int? = null,
        val nodeId: String? = null,
        val normId: String? = null
)
