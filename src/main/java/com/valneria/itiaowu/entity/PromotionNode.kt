/*
 * Describes one promotion node: fixed animation, scoring-image and timing fields, plus mutable
 * per-node state for scores, bean count, video index, delay and local file paths, all defaulted so
 * only the first nine values are needed to build it.
 */
package com.valneria.itiaowu.entity

/**
 * Because the mutable fields are in the primary constructor, equals, hashCode and copy include
 * them, so changing a score changes equality.
 */
data class PromotionNode(val animationDuration: Long?,
                         val animationFile: String?,
                         val animationHeight: Int?,
                         val animationPart: String?,
                         val animationWidth: Int?,
                         val id: String?,
                         val promotionId: String?,
                         val scoringStandardImage: String?,
                         val timeNode: Int?,
                         var dancePointTime: Long? = null,
                         var curRhythmScore: Int? = null,
                         var curActionScore: Int? = null,
                         var beanCount: Int = 0,
                         var curNodeVideoIndex: Int? = null,
                         var delayTime: Long = 2000L,
                         var localPicPath: String? = null,
                         var localPicJsonPath: String? = null,
                         var localAnimPath: String? = null)
