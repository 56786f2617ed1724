/*
 * Times each Apollo HTTP request on a per-operation tracer. The value of one request header keys
 * the registry's tracer map. When a tracer is found, a timing starts before the chain proceeds,
 * and ends after it with JSON holding that value. Then another timing starts. Header name and
 * labels pass through decode.
 */
package app.interceptor

import app.operation.OperationMap
import app.trace.PerformanceTracer
import app.trace.PerformanceTracer.Companion.endTiming
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import org.json.JSONObject

class OperationHeaderInterceptor(registry: OperationTracerRegistry) : HttpInterceptor {
    @JvmField
    val registry: OperationMap = registry

    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain
    ): HttpResponse {
        // With no matching header, all tracing is skipped and the request passes through
        // unchanged.
        val operationHeader = request.headers.find { it.name == decode("") }?.value

        if(operationHeader != null) {
            ((registry as OperationTracerRegistry).store.tracers[operationHeader] as PerformanceTracer?)
                ?.start(decode(""))
        }

        // The timing started above spans the whole downstream chain.
        val response = chain.proceed(request)

        if(operationHeader != null) {
            ((registry as OperationTracerRegistry).store.tracers[operationHeader] as PerformanceTracer?)
                ?.endTiming(
                    decode(""),
                    JSONObject().apply {
                        put(decode(""), operationHeader)
                    }
                )
            ((registry as OperationTracerRegistry).store.tracers[operationHeader] as PerformanceTracer?)
                ?.start(decode(""))
        }
        return response
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Decodes an obfuscated string literal by XOR with a generated key table.
        @JvmStatic
        fun decode(pn: String): String {
            if (keyTable == null) {
                // The table is built once and reused; inputs longer than 32767 chars would index
                // past its end.
                val coord = CharArray(32767)
                var state = 3

                for (i in coord.indices) {
                    // State stays non-negative and below 63, so every entry lies in 0..62.
                    state = (state + (state xor i) + 102) % 63
                    coord[i] = state.toChar()
                }
                keyTable = coord
            }

            val result = CharArray(pn.length)
            val input = pn.toCharArray()

            for (i in pn.indices) {
                val mask = keyTable!![i].code
                val char = input[i].code

                // XOR with the same per-index entry is self-inverse, so decoding twice returns the
                // input.
                result[i] = (char xor mask).toChar()
            }

            return String(result)
        }

    }
}
