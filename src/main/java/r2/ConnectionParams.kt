package r2

import java.net.URL

/** Where and how one MSL exchange connects: time limits, URL, headers, the body object and extra parts. */
class ConnectionParams(
    val connectTimeout: Int,
    val readTimeout: Int,
    val url: URL,
    val headers: Map<String, String?>,
    val requestBody: Any,
    val parts: List<Any?>
)
