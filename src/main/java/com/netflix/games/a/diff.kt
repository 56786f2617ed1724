package com.netflix.games.a

/** An SDK client that names itself (its log tag). */
interface diff {
    fun putMetric(): String
}
