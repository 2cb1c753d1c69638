/*
 * Holds a homework item's nullable subset key and its position index.
 */
package app.homework

data class HomeworkItem(
    private val subsetId: String?,
    private val position: Int,
) {
    fun getSubsetKey() = subsetId
    fun getPositionIndex() = position
}
