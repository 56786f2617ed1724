package app.network

import android.content.Context
import app.http.ContextHolder
import com.android.volley.toolbox.HurlStack

/** The HTTP stack of the request queue: stock Volley's HttpURLConnection stack. */
class NetworkConfig(val context: Context, val config: ContextHolder) : HurlStack()
