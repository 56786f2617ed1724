/*
 * Forwards app-state callbacks to the owning putMetric. set runs CompositeMetrics on the owner at
 * once, while putMetric launches a coroutine that calls owner.set().
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import kotlinx.coroutines.launch

class AccessAppStateListener internal constructor(
    private val owner: putMetric
) : com.netflix.mediaclient.android.app.equals() {

    override fun set(event: com.netflix.mediaclient.android.app.set) {
        Log.getMetric("nf_AccessServiceImpl", "onForeground: refreshConfigAndCheckAuthOnAppForeground")
        putMetric.CompositeMetrics(owner)
    }

    override fun putMetric(event: com.netflix.mediaclient.android.app.set) {
        // owner.set() is called from a coroutine launched on the owner, not directly in the
        // callback.
        owner.launch {
            owner.set()
        }
    }
}
