package result

/** The answer of one MSL exchange: the unwrapped body and the response headers. */
typealias ResultData = com.netflix.msl.client.e.hashCode
