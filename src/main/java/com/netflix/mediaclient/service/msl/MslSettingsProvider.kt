/*
 * getMetric always returns 1000, and set is built from whether the context's build check equals
 * the deviceauth TEST value.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context

import com.netflix.mediaclient.util.build
import com.netflix.msl.client.a.diff
import com.netflix.msl.client.a.set

class MslSettingsProvider(private val context: Context) : diff {
    override fun getMetric(): Int = 1000

    override fun set(): set =
        set(isValid.getMetric(build.set(context) == com.netflix.mediaclient.service.deviceauth.diff.TEST))

    companion object
}
