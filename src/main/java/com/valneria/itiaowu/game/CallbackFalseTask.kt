/*
 * Invokes the optional callback with false; a null block is ignored.
 */
package com.valneria.itiaowu.game

fun callbackFalseTask(block: ((Boolean) -> Unit)?) {
    block?.invoke(false)
}
