/*
 * Moves a Status into and out of a Bundle or Intent extras under three fixed keys: putStatus
 * writes them, and fromBundle reads them back into a ValidationStatus.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.ValidationStatus
import kotlin.jvm.JvmStatic

object CpuFrequencyMetricsCollectorInitializer {

    @JvmStatic
    fun putStatus(status: Status, bundle: Bundle) {
        bundle.putInt("status_code_int_value", status.statusCode.value)
        bundle.putBoolean("status_code_should_show_message", status.isValid)
        bundle.putString("status_code_should_display_message", status.displayMessage())
    }

    @JvmStatic
    fun fromIntent(intent: Intent, statusCode: Int): Status = fromBundle(intent.extras ?: Bundle(), statusCode)

    @JvmStatic
    fun fromBundle(bundle: Bundle, statusCode: Int): Status {
        // The statusCode argument is used only when the key is absent; if fromValue yields null,
        // the fixed UNKNOWN status is returned and the message fields are ignored.
        val statusCodeValue = bundle.getInt("status_code_int_value", statusCode)
        val status = StatusCode.fromValue(statusCodeValue)
            ?: return com.netflix.mediaclient.android.app.CompositeMetrics.UNKNOWN
        val validationStatus = ValidationStatus(status).apply {
            setShouldShowMessage(bundle.getBoolean("status_code_should_show_message", false))
            setShouldDisplayMessage(bundle.getString("status_code_should_display_message"))
        }
        return validationStatus
    }

    fun toBundle(status: Status) = Bundle().apply {
        putStatus(status, this)
    }
}
