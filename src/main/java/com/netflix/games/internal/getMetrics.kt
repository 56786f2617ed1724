/*
 * Acts as an androidx.startup Initializer with no dependencies. It logs its create call under the
 * nf_TestParamsInitializer tag and returns what com.netflix.nfgsdk.internal.getMetrics builds from
 * the context.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log

internal class getMetrics : Initializer<Any> {
    override fun create(context: Context): Any {
        Log.set("nf_TestParamsInitializer", "create($context)")
        return com.netflix.nfgsdk.internal.getMetrics(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    companion object set
}
