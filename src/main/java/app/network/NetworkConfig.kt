package app.network

import android.content.Context
import app.http.ContextHolder
import com.android.volley.toolbox.HttpStack
import com.netflix.mediaclient.service.msl.volley.MslHttpStack

/**
 * The HTTP stack of the request queue: MSL requests are answered through their MSL client, the others go
 * over HttpURLConnection; connections come from the config (MslHttpStack).
 */
class NetworkConfig(val context: Context, val config: ContextHolder) :
    HttpStack by MslHttpStack(context, config, 0)
