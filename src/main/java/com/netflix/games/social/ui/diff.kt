package com.netflix.games.social.ui

import com.netflix.games.Error

/** The state of a social load or action: idle, loading, done with its data, or failed. */
sealed class diff<out T> {
    /** Nothing asked yet, or the state cleared. */
    object CompositeMetrics : diff<Nothing>()

    /** Loading. */
    object set : diff<Nothing>()

    /** Done, with its data. */
    data class getMetric<out T>(private val data: T) : diff<T>() {
        fun diff(): T = data
    }

    /** Failed, with the error. */
    data class diff_2(private val error: Error) : diff<Nothing>() {
        fun diff(): Error = error
    }
}
