/*
 * Mutable login record; its four string fields default to empty, never null.
 */
package com.valneria.itiaowu.entity

data class LoginInfo(
    var loginDevice: String = "",
    var loginId: String = "",
    var tokenValue: String = "",
    var tag: String = ""
)
