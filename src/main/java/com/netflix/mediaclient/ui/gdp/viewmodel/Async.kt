/*
 * Tags a nullable value with its load state; invoking any case returns the held value, and
 * Uninitialized always returns null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

sealed class Async<out T>(private val value: T?) {
    open operator fun invoke() = value

    object Uninitialized : Async<Nothing>(null)

    data class Loading<T>(private val value: T? = null) : Async<T>(value)
    data class Success<T>(private val value: T?) : Async<T>(value) {
        override fun invoke(): T? = value
    }
    /**
     * Fail also carries its error.
     */
    data class Fail<T>(val error: Throwable, private val value: T? = null) : Async<T>(value)
}
