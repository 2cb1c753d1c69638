/*
 * Wraps a single nullable string, isExistAccount, with no parsing or defaults.
 */
package com.valneria.itiaowu.entity

data class ChangeMobileInfo(
    val isExistAccount: String?
)
