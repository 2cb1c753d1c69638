/*
 * Phone-number regex strings: one checks number prefixes, the other is a looser 11-digit check.
 */
package com.valneria.itiaowu.utils

class RegexConstants {
    companion object {
        const val PHONE_PATTERN = "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-9]|18[0-9]|19[0-35-9])\\d{8}\$"
        const val SIMPLE_PHONE_PATTERN = "^(1)\\d{10}\$"
    }
}
