/*
 * Holds one component's images, audio, name and description as nullable strings, tied to an id and
 * barrierId.
 */
package com.valneria.itiaowu.entity

/**
 * Not Parcelable, unlike ExamSubmitResult; sorting is a string, so numeric order needs parsing.
 */
data class FixStageInfo(
    val barrierId: String?,
    val completeElementImage: String?,
    val componentAudio: String?,
    val componentDescription: String?,
    val componentName: String?,
    val id: String?,
    val initialElementImage: String?,
    val sorting: String?,
    val standardElementImage: String?,
    val status: String?
)
