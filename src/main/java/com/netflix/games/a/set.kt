package com.netflix.games.a

import android.view.View

/** Child views looked up on first use, once the owner has inflated its layout. */
object set {
    @JvmStatic
    fun <T : View> getMetric(parent: View, id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { parent.requireViewById<T>(id) }

    @JvmName("getMetricOf")
    fun <T : View> View.getMetric(id: Int): Lazy<T> = getMetric(this, id)
}
