/*
 * Holds an optional dance id and story id, both null unless given.
 */
package com.valneria.itiaowu.entity.param

data class PictureBookParam(
    val danceId: String? = null,
    val storyId: String? = null,
)
