/*
 * Sorts a birth year into valid or one of three failures by the age it gives against the year from
 * currentYear, which is the calendar year by default.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import java.util.Calendar

/** Checks an entered birth year against this year and the age a player must have. */
class BirthYearValidator(
    private val minimumAge: Int,
    private val currentYear: () -> Int = { Calendar.getInstance().get(Calendar.YEAR) },
) {
    sealed interface Result {
        data object Valid : Result

        sealed interface Invalid : Result {
            data object FutureYear : Invalid
            data object TooOld : Invalid
            data object TooYoung : Invalid
        }
    }

    fun validate(birthYear: Int): Result {
        val year = currentYear()
        // The checks run in order. With current year Y and minimumAge 13: Y+1 gives FutureYear,
        // Y−121 gives TooOld, Y−10 gives TooYoung, and both Y−13 and Y−120 are Valid, so both age
        // bounds are inclusive.
        return when {
            birthYear > year -> Result.Invalid.FutureYear
            year - birthYear > MAXIMUM_AGE -> Result.Invalid.TooOld
            year - birthYear < minimumAge -> Result.Invalid.TooYoung
            else -> Result.Valid
        }
    }

    companion object {
        const val MAXIMUM_AGE = 120
    }
}
