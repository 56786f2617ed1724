/*
 * Builds user-facing error text from an optional message and error code, and renders a status code
 * in a detailed or plain form chosen by putMetric.diff().
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.R

object ErrorMessages {
    @JvmStatic
    fun combineMessages(context: Context, message: String?, errorCode: String?): String =
        when {
            // Both present: the message, then readFieldAsS.getMetric, then the error_code string
            // formatted with the code.
            message != null && errorCode != null -> message + readFieldAsS.getMetric + context.getString(R.string.error_code, errorCode)
            errorCode != null -> context.getString(R.string.error_code, errorCode)
            // Both null yields an empty string; a lone message is returned unchanged.
            message == null -> ""
            else -> message
        }

    @JvmStatic
    fun combineMessages(context: Context, messageId: Int, errorCode: String): String =
        combineMessages(context, context.getString(messageId), errorCode)

    @JvmStatic
    fun describeStatusCode(statusCode: StatusCode) =
        if (putMetric.diff()) {
            "StatusCode: [code: ${statusCode.diff()}, name: ${statusCode.name}]"
        } else {
            // Falls back to the enum's plain toString().
            statusCode.toString()
        }
}
