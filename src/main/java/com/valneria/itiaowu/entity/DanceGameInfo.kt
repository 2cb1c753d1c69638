/*
 * Describes a dance game: dance, level and type ids with display names, media URLs, blurb and
 * analysis, all nullable.
 */
package com.valneria.itiaowu.entity

data class DanceGameInfo(
 val   cover: String?,
 val danceId: String?,
 val danceLevel: String?,
  val danceLevelName: String?,
  val danceName: String?,
 val danceType: String?,
 val danceTypeName: String?,
  val gameAnalysis: String?,
  val gameBlurb: String?,
 val gameName: String?,
 val gameUrl: String?,
  val id: String?,
 val musicUrl: String?

)
