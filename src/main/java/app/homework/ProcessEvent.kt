/*
 * Holds a process event's position, nullable id and nullable status, with the status defaulting to
 * null.
 */
package app.homework

/**
 * 过程事件
 */
data class ProcessEvent(
    private val position: Int,
    private val eventId: String?,
    private val eventStatus: String? = null,
) {
    fun getEventIdKey() = eventId
    fun getEventStatusKey() = eventStatus
    fun getPositionIndex() = position
}
