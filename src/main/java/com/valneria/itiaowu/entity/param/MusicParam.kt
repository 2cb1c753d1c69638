/*
 * Wraps one nullable string map with no default, so callers must pass it.
 */
package com.valneria.itiaowu.entity.param

data class MusicParam(
    val labelQuery: Map<String, String>?
)
