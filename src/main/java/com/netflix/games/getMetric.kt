package com.netflix.games

import android.content.Context

/** The application's context, for SDK code that runs without one at hand; the SDK's start hands it over. */
object getMetric {
    private lateinit var context: Context

    @JvmStatic
    fun set(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun CompositeMetrics(): Context = context
}
