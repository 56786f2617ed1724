/*
 * Checks the birth-year validator against a clock fixed at 2026 and a minimum age of 18, so each
 * tested year sits on a fixed edge.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import org.junit.Assert.assertEquals
import org.junit.Test

/** Which birth years the gate lets through. */
class BirthYearRulesTest {
    private val validator = BirthYearValidator(minimumAge = 18, currentYear = { 2026 })

    @Test
    fun aPlayerOfTheAgeGoesOn() {
        assertEquals(BirthYearValidator.Result.Valid, validator.validate(2008))
    }

    @Test
    fun tooYoungFutureAndImplausibleYearsAreRefused() {
        // 2026 − 2008 = 18 meets the minimum, while 2026 − 2009 = 17 is one year short.
        assertEquals(BirthYearValidator.Result.Invalid.TooYoung, validator.validate(2009))
        assertEquals(BirthYearValidator.Result.Invalid.FutureYear, validator.validate(2027))
        assertEquals(BirthYearValidator.Result.Invalid.TooOld, validator.validate(1900))
    }
}
