/*
 * Serves experimentation player config requests by running the lookup through configSource on
 * coroutineContext and handing the String result to the caller's callback. The context is
 * Dispatchers.IO unless the caller supplies another, and the tag and metric given at construction
 * come back unchanged from putMetric() and set().
 */
package com.netflix.games.gameconfiguration.b

import com.netflix.games.Callback
import com.netflix.games.a.getMetric
import com.netflix.games.gameconfiguration.GameConfigurationApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class putMetric(
    private val configSource: CompositeMetrics,
    private val metric: getMetric,
    private val tag: String = "nf_GameConfigurationClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : GameConfigurationApi, com.netflix.games.a.diff, CoroutineScope {
    override fun getExperimentationPlayerConfig(params: Map<String, String>, callback: Callback<String>) {
        launch {
            // The params map is passed whole, and the String from putMetric() on the returned
            // object is the only value the callback receives.
            val result = configSource.CompositeMetrics(params).putMetric()
            // The callback is always delivered on the main thread.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun putMetric(): String = tag

    override fun set(): getMetric = metric

    companion object diff
}
