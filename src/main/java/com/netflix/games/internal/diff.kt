/*
 * Pairs a setIsValid status with an optional payload of type T, which getMetric() and putMetric()
 * expose. The companion builds instances. CompositeMetrics wraps data with an OK status. putMetric
 * and diff take the caller's StatusCode and a message, always leave data null, and putMetric also
 * records a Throwable on the status.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.setIsValid

data class diff<T>(
    private val status: setIsValid,
    private val data: T?,
) {
    fun getMetric(): T? = data

    fun putMetric(): setIsValid = status

    override fun toString(): String = "NetflixStatusWithData(status=$status, data=$data)"

    companion object getMetric {

        fun <T> CompositeMetrics(data: T): diff<T> {
            return diff(
                setIsValid(StatusCode.OK),
                data,
            )
        }

        fun <T> putMetric(statusCode: StatusCode, message: String?, e: Throwable?): diff<T> {
            val status = setIsValid(statusCode)
            status.putMetric(message)
            status.getMetric(e)
            return diff(status, null)
        }

        fun <T> diff(statusCode: StatusCode, message: String? = null): diff<T> {
            val status = setIsValid(statusCode)
            status.putMetric(message)
            return diff(status, null)
        }
    }
}
