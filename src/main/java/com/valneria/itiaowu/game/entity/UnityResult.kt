package com.valneria.itiaowu.game.entity

import androidx.annotation.Keep

/**
 * One message between the app and Unity: the call's type and its parameters.
 */
@Keep
data class UnityResult(
    val type: String?,
    val param: UnityParam?,
)
