/*
 * Invokes the optional callback with true, skipping it when null.
 */
package com.valneria.itiaowu.game

fun callbackTrueTask(block: ((Boolean) -> Unit)?) {
    block?.invoke(true)
}
