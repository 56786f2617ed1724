package app.agent.request

import android.content.Context
import app.network.NetworkConfig
import com.netflix.android.volley.toolbox.BasicNetwork

/** The request queue's network: Volley's basic network over the configured HTTP stack. */
class VolleyNetwork(val context: Context, config: NetworkConfig) : BasicNetwork(config) {
    companion object {
        /** Holder of this package's hidden strings: returns what it is given. */
        @JvmStatic
        fun decode(s: String) = s
    }
}
