/*
 * Pairs a selected week's date with its past-progress text.
 */
package app.homework

import java.time.LocalDate

data class SelectWeekParam(
    private val date: LocalDate,
    private val pastProgress: String,
) {
    fun getDateValue() = date
    fun getPastProgressValue() = pastProgress
}
