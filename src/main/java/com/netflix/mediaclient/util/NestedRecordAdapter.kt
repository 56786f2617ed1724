package com.netflix.mediaclient.util

import android.os.Bundle
import app.lifecycle.ErrorType2
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.ui.ScreenSettings

/** The status an error screen was started with, read back from the screen's extras. */
object NestedRecordAdapter {
    /**
     * The status code and message of the extras; without a code the given one (the last shown) stands,
     * and an unknown code is an internal error.
     */
    @JvmStatic
    fun fromBundle(extras: Bundle, defaultCodeValue: Int): ErrorType2 {
        val codeValue = extras.get(ScreenSettings.value("error.statusCode")) as? Int ?: defaultCodeValue
        return NetflixStatus(StatusCode.fromValue(codeValue) ?: StatusCode.INTERNAL_ERROR).apply {
            message = extras.get(ScreenSettings.value("error.message")) as? String
            hasMessage = message != null
        }
    }
}
