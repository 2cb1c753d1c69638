/*
 * Invokes the optional callback with false, doing nothing when it is null.
 */
package com.valneria.itiaowu.game

fun callbackNotifyTask(block: ((Boolean) -> Unit)?) {
    block?.invoke(false)
}
