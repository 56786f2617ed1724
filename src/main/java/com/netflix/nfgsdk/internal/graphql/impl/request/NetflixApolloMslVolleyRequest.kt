/*
 * Adapts an Apollo HttpRequest to GraphQLMSLVolleyRequest. During construction it copies the
 * request's headers into the base header map and reads one boolean header that decides
 * isCompressed. The body is read from the request as UTF-8 text and passed through JSONObject for
 * getBodyString. String responses reach parseJson, which hands them to the listener with status
 * 200, the response headers and a body source. Errors go to onFailure as an IOException that wraps
 * StatusCodeError.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import app.http.NoResultMarker
import java.io.IOException
import apollo.net.ResponseCallback
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject

class NetflixApolloMslVolleyRequest(
    @JvmField val request: HttpRequest,
    listener: ResponseCallback?
) : GraphQLMSLVolleyRequest<String>() {

    /**
     * When the listener is null, both results and failures are dropped without notice.
     */
    @JvmField
    val listener: Listener? = listener

    companion object {
        @JvmField
        var xorKeys: CharArray? = null

        @JvmStatic
        fun isHeaderTrue(headers: List<HttpHeader>): Boolean {
            // The result is true only if the first header with the matching name has a value that
            // String.toBoolean accepts, which is "true" in any case. A missing header or any other
            // value gives false.
            return headers.firstOrNull { it.name == decodeString("") }?.value?.toBoolean() == true
        }

        // Decodes an obfuscated string against a generated XOR key table.
        @JvmStatic
        fun decodeString(s: String): String {
            var keys = xorKeys
            if (keys == null) {
                // The table is built the same way as in AlertItemAdapter but with 78 in place of
                // 77, and this class keeps its own table.
                keys = CharArray(32767)
                xorKeys = keys
                var value = 3
                for (i in 0 until keys.size) {
                    value = (value + (value xor i) + 78) % 63
                    keys[i] = value.toChar()
                }
            }
            val out = CharArray(s.length)
            val inp = s.toCharArray()
            for (i in s.indices) {
                out[i] = (out[i].code + (inp[i].code xor keys[i].code)).toChar()
            }
            return String(out)
        }
    }

    /**
     * The init block runs in declaration order, before headerFlag is assigned. It only needs the
     * request, which the constructor has already set.
     */
    init {
        copyHeaders()
    }

    /**
     * The flag is computed once from the original request headers, so later header changes do not
     * affect isCompressed.
     */
    @JvmField
    val headerFlag = isHeaderTrue(request.headers)

    override fun getQueryValue(): String {
        // Try to convert body to string
        val buffer = Buffer()
        // If the request has no body, this throws IllegalStateException. Otherwise each call
        // copies the body into a new buffer and drains it as UTF-8.
        return checkNotNull(request.body) { decodeString("") }.let {
            it.writeTo(buffer)
            val x = buffer.readUtf8()
            Log.e(decodeString(""), decodeString("") + x)
            return@let x
        }
    }

    override fun prepareHeaders() {
        // do nothing
    }

    override fun isCompressed(): Boolean =
        headerFlag

    /**
     * If several headers share a name, each one overwrites the map entry, so the last value wins.
     */
    fun copyHeaders() {
        // A header whose name is a hidden string has an empty name at run time: it can't be sent and is skipped.
        request.headers.filter { it.name.isNotEmpty() }.forEach { header ->
            headers[header.name] = header.value
        }
    }

    override fun onError(status: NetflixStatus) {
        // When the status has no message, the decoded prefix is joined with the numeric status
        // code.
        listener?.onFailure(
            IOException(
                StatusCodeError(
                    status.statusCode,
                    status.message ?: decodeString("") + status.statusCode
                )
            )
        )
    }

    override fun onSuccess(result: String?) {
        // do nothing
    }

    override fun parseJson(result: String): String {
        Log.e(decodeString(""), decodeString("") + result)
        // The status is always 200 here. Null response headers become an empty list, and the
        // string is wrapped with no media type before a source is opened on it.
        listener?.onResponse(
            200,
            responseHeaders?.map { HttpHeader(it.key, it.value) } ?: emptyList(),
            result.toResponseBody(null).source()
        )
        return result
    }

    override fun getRequestBody(): Any = NoResultMarker.DEFAULT

    /**
     * A body that is not a JSON object makes JSONObject throw JSONException. Otherwise the text is
     * written out again in compact form.
     */
    override fun getBodyString(): String =
        JSONObject(getQueryValue()).toString()

    /**
     * Receives the outcome of the request: onResponse from parseJson and onFailure from onError.
     */
    interface Listener {
        fun onResponse(
            statusCode: Int,
            headers: List<HttpHeader>,
            bodySource: BufferedSource?
        )

        fun onFailure(ex: IOException)
    }
}
