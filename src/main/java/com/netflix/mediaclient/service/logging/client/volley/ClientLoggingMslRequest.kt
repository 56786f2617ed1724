/*
 * Provides the base for logging-service requests that Volley sends over MSL. onRequestReady lets
 * the subclass prepare and then sets the URL from a stored value. createPayload logs the request,
 * takes the user id and credentials from the registry and hands the UTF-8 body to the subclass's
 * executeMsl. parseNetworkResponse reads the response headers, stores the request id in
 * requestSessionId and passes the body to parseResponseBody, which times handleResponseBytes and
 * sorts its failures. All log text and header keys come from the companion's lateinit strings,
 * which must be set before any member reads them.
 */
package com.netflix.mediaclient.service.logging.client.volley

import app.agent.request.VolleyRequestAgent
import android.os.SystemClock
import org.json.JSONException
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import credentials.Codec
import app.achievements.DebugLog
import result.ResultData
import app.http.NoResultMarker
import java.io.IOException
import java.net.MalformedURLException

/**
 * Subclasses supply prepareRequest, executeMsl and handleResponseBytes, and the final methods here
 * fix the order in which those hooks run.
 */
abstract class ClientLoggingMslRequest<T> : MSLVolleyRequest<T>() {

    /** The request id the logging service answered with. */
    var requestSessionId: String? = null

    /**
     * Each log message and header key used by the class lives here, and each is lateinit, so
     * reading one before initStaticStrings has run throws UninitializedPropertyAccessException.
     */
    companion object {
        internal lateinit var npeMessage: String
        internal lateinit var exceptionPrefix: String
        internal lateinit var emptyParamsNote: String
        internal lateinit var classSuffix: String
        internal lateinit var logTag2: String
        internal lateinit var headerSeparator: String
        internal lateinit var credentialsLabel: String
        internal lateinit var responseLogPrefix: String
        internal lateinit var fetchErrorMessage: String
        internal lateinit var tokenLabel: String
        internal lateinit var responseHeadersLabel: String
        internal lateinit var keyValueSeparator: String
        internal lateinit var paramsLogTag: String
        internal lateinit var sendingRequestMessage: String
        internal lateinit var paramEntryPrefix: String
        internal lateinit var jsonErrorMessage: String
        internal lateinit var mslErrorMessage2: String
        internal lateinit var requestDataLabel: String
        internal lateinit var mslExceptionMessage: String
        internal lateinit var userIdLabel: String
        internal lateinit var sequenceHeader: String
        internal lateinit var successResult: String
        internal lateinit var headerEntryPrefix: String
        internal lateinit var bodyLabel: String
        internal lateinit var parseErrorTag: String
        internal lateinit var nullResponseWarning: String
        internal lateinit var timestampParseErrorTag: String
        internal lateinit var requestIdHeader2: String
        internal lateinit var elapsedLabel: String
        internal lateinit var classLabel: String
        internal lateinit var bodyLogLabel: String
        internal lateinit var responseKey: String
        internal lateinit var timestampHeader: String
        internal lateinit var responseSuffix: String
        internal lateinit var emptyHeadersNote: String

        /**
         * This runs when the companion is first loaded, so the strings are set before any instance
         * method can read them.
         */
        init {
            initStaticStrings(false)
        }

        // Fills the static log and header strings.
        @JvmStatic
        fun initStaticStrings(reinit: Boolean) {

            // With reinit true, the nested call runs the assignments once and the lines below run
            // them again, so every field is reassigned from decodeString in either case.
            if (reinit) {
                initStaticStrings(false)
            }
            npeMessage = LoggingEventsCLv2MslRequest.decodeString("")
            exceptionPrefix = LoggingEventsCLv2MslRequest.decodeString("")
            emptyParamsNote = LoggingEventsCLv2MslRequest.decodeString("")
            classSuffix = LoggingEventsCLv2MslRequest.decodeString("")
            logTag2 = LoggingEventsCLv2MslRequest.decodeString("")
            headerSeparator = LoggingEventsCLv2MslRequest.decodeString("")
            credentialsLabel = LoggingEventsCLv2MslRequest.decodeString("")
            responseLogPrefix = LoggingEventsCLv2MslRequest.decodeString("")
            fetchErrorMessage = LoggingEventsCLv2MslRequest.decodeString("")
            tokenLabel = LoggingEventsCLv2MslRequest.decodeString("")
            responseHeadersLabel = LoggingEventsCLv2MslRequest.decodeString("")
            keyValueSeparator = LoggingEventsCLv2MslRequest.decodeString("")
            paramsLogTag = LoggingEventsCLv2MslRequest.decodeString("")
            sendingRequestMessage = LoggingEventsCLv2MslRequest.decodeString("")
            paramEntryPrefix = LoggingEventsCLv2MslRequest.decodeString("")
            jsonErrorMessage = LoggingEventsCLv2MslRequest.decodeString("")
            mslErrorMessage2 = LoggingEventsCLv2MslRequest.decodeString("")
            requestDataLabel = LoggingEventsCLv2MslRequest.decodeString("")
            mslExceptionMessage = LoggingEventsCLv2MslRequest.decodeString("")
            userIdLabel = LoggingEventsCLv2MslRequest.decodeString("")
            sequenceHeader = LoggingEventsCLv2MslRequest.decodeString("")
            successResult = LoggingEventsCLv2MslRequest.decodeString("")
            headerEntryPrefix = LoggingEventsCLv2MslRequest.decodeString("")
            bodyLabel = LoggingEventsCLv2MslRequest.decodeString("")
            parseErrorTag = LoggingEventsCLv2MslRequest.decodeString("")
            nullResponseWarning = LoggingEventsCLv2MslRequest.decodeString("")
            timestampParseErrorTag = LoggingEventsCLv2MslRequest.decodeString("")
            requestIdHeader2 = LoggingEventsCLv2MslRequest.decodeString("")
            elapsedLabel = LoggingEventsCLv2MslRequest.decodeString("")
            classLabel = LoggingEventsCLv2MslRequest.decodeString("")
            bodyLogLabel = LoggingEventsCLv2MslRequest.decodeString("")
            responseKey = LoggingEventsCLv2MslRequest.decodeString("")
            timestampHeader = LoggingEventsCLv2MslRequest.decodeString("")
            responseSuffix = LoggingEventsCLv2MslRequest.decodeString("")
            emptyHeadersNote = LoggingEventsCLv2MslRequest.decodeString("")

        }

    }

    /**
     * prepareRequest runs before the URL is read, so a subclass can set up its state ahead of
     * initUrl; keyStore must be a VolleyRequestAgent or the cast throws ClassCastException.
     */
    final override fun onRequestReady() {
        val contextHelper = (keyStore as VolleyRequestAgent).contextHelper
        prepareRequest()
        val localUrl = contextHelper.readValue(responseKey)
        initUrl(localUrl)
    }

    final override fun parseNetworkResponse(networkResponse: NetworkResponse?): Response<T> {
        var response: Any? = null
        var error: VolleyError? = null
        val headers = if (networkResponse == null) null else networkResponse.headers
        // A missing response or header map only logs a warning here, and the body step below still
        // runs and turns a missing response into an error.
        if (networkResponse == null || headers == null) {
            Log.warn(logTag2, nullResponseWarning)
        } else {
            val timestampValue = headers.get(timestampHeader)
            val sequenceValue = headers.get(sequenceHeader)
            val sessionId = headers.get(requestIdHeader2)
            // This is overwritten on every response that has headers, and it becomes null when the
            // request-id header is absent.
            requestSessionId = sessionId
            if (Log.enabled) {
                val debugLogEntry = StringBuilder(responseHeadersLabel).append(timestampValue).append(headerSeparator).append(sequenceValue).append(responseSuffix)
                DebugLog.record(debugLogEntry, sessionId, logTag2)
            }
            // The header values are only checked to be numeric.
            if (!StringUtils.isBlank(sequenceValue)) {
                try {
                    java.lang.Long.parseLong(sequenceValue)
                } catch (throwable: Throwable) {
                    Log.errorWithThrowable(logTag2, parseErrorTag, throwable)
                }
            }
            // The timestamp header gets the same check, and a failure is logged under its own tag.
            if (!StringUtils.isBlank(timestampValue)) {
                try {
                    java.lang.Long.parseLong(timestampValue)
                } catch (throwable2: Throwable) {
                    Log.errorWithThrowable(logTag2, timestampParseErrorTag, throwable2)
                }
            }
        }

        val content = if (networkResponse == null) null else networkResponse.data
        val contentSize = if (content != null) content.size else 0
        try {
            // If networkResponse is null, the !! throws NullPointerException, which the catch
            // below wraps into a VolleyError, so a null response always yields an error Response.
            parseResponseBody(networkResponse!!.data)
            // The success value is the successResult string, not anything that handleResponseBytes
            // produced.
            response = successResult
            if (Log.enabled) {
                val responseString = responseLogPrefix + String(content!!)
                Log.debug(logTag2, responseString)
            }
        } catch (volleyError: Exception) {
            // An exception that is already a VolleyError passes through unchanged, and any other
            // exception is wrapped, so Volley always receives a VolleyError.
            error = if (volleyError is VolleyError) volleyError else VolleyError(volleyError)
        }

        return if (error != null) {
            Response<T>(error)
        } else {
            val res = response
            // This is an unchecked cast of the string to T; under erasure it does not fail here,
            // only where a caller uses the value as T.
            Response(res as T?, null)
        }
    }

    /**
     * onRequestReady calls this hook before it sets the URL.
     */
    abstract fun prepareRequest()

    final override fun createPayload(params: HashMap<String, String?>): ResultData {
        // This first header fetch serves only the debug listing; if getHeaders throws, the failure
        // is logged and the listing shows the empty note instead.
        val headers: Map<String, String>? = try {
            getHeaders()
        } catch (throwable: Throwable) {
            Log.errorWithThrowable(paramsLogTag, fetchErrorMessage, throwable)
            null
        }
        try {
            val payload = getBodyString()
            val udid: String? = if (c == 0) MSLVolleyRequest.buildDefaultQuery() else null
            var manifestToken = udid
            if (Log.enabled) {
                Log.debug(logTag2, classLabel + javaClass.simpleName)
                Log.debug(logTag2, requestDataLabel + path)
                Log.debug(logTag2, bodyLabel + payload)
                Log.debug(logTag2, tokenLabel + manifestToken)
                Log.debug(logTag2, bodyLogLabel + url)
                // Headers and params are each listed one entry per debug line, with key and value
                // joined by keyValueSeparator, and an empty or null map logs a single note
                // instead.
                if (headers != null && headers.size >= 1) {
                    for (k in headers.keys) {
                        val v = headers.get(k)
                        val entry = paramEntryPrefix + k + keyValueSeparator + v
                        Log.debug(logTag2, entry)
                    }
                } else {
                    Log.debug(logTag2, emptyParamsNote)
                }
                if (params.size < 1) {
                    Log.debug(logTag2, emptyHeadersNote)
                } else {
                    for (k in params.keys) {
                        val v = params.get(k)
                        val entry = headerEntryPrefix + k + keyValueSeparator + v
                        Log.debug(logTag2, entry)
                    }
                }
            }
            // Without a credential registry, both userId and credentials stay null and reach
            // executeMsl as null.
            val registry: MSLUserCredentialRegistry? = credentialRegistry
            var userId: String? = null
            val credentials: Codec?
            if (registry != null) {
                userId = registry.getUserId()
                credentials = registry.getCredentials()
                if (Log.enabled) {
                    Log.debug(logTag2, userIdLabel + userId)
                    Log.debug(logTag2, credentialsLabel + credentials)
                }
            } else {
                credentials = null
            }
            Log.debug(logTag2, sendingRequestMessage)
            // The body is sent as UTF-8 bytes; a null body string makes the !! throw
            // NullPointerException, which none of the catches below handle.
            val content = payload!!.toByteArray(Charsets.UTF_8)
            // getHeaders is called again for the actual send, outside the guard above, so an
            // exception here propagates to the caller.
            val fieldType = getHeaders()
            val envelope = executeMsl(content, fieldType, userId, credentials)
            return envelope
        } catch (error: JSONException) {
            Log.errorWithThrowable(logTag2, jsonErrorMessage, error)
            throw IOException(error)
        } catch (error: MslErrorException) {
            // MslErrorException is caught before the general MslException, so handleMslError sees
            // it before it is wrapped.
            Log.errorWithThrowable(logTag2, mslErrorMessage2, error)
            handleMslError(error)
            throw IOException(error)
        } catch (error: MslException) {
            Log.errorWithThrowable(logTag2, mslExceptionMessage, error)
            throw IOException(error)
        }
    }

    /**
     * Volley queues this request at normal priority.
     */
    override fun getPriority(): Request.Priority {
        return Request.Priority.NORMAL
    }

    /**
     * Every request of this type defaults to the shared NoResultMarker.DEFAULT tag.
     */
    override fun getDefaultTag(): Any {
        return NoResultMarker.DEFAULT
    }

    @kotlin.Throws(VolleyError::class)
    fun parseResponseBody(bytes: ByteArray): Any? {
        // timeStamp first holds the start time and, after a successful parse, is replaced by the
        // elapsed milliseconds; for example, a start of 1000 and an end of 1250 leave 250, while a
        // failure leaves the start time in place.
        timeStamp = SystemClock.elapsedRealtime()
        try {
            handleResponseBytes(bytes)
        } catch (error: Exception) {
            // A StatusCodeError is rethrown as is without logging, a ParsingException is logged
            // and rethrown as is, and any other exception is logged and wrapped in a VolleyError.
            val isStatusError = error is StatusCodeError
            if (!isStatusError) {
                val errorMessage = error.message
                val debugMessage = exceptionPrefix + errorMessage
                Log.logError(logTag2, error, debugMessage)
            }
            if (error !is ParsingException && !isStatusError) {
                throw VolleyError(error)
            } else {
                throw error
            }
        }

        val result = successResult
        val elapsed = SystemClock.elapsedRealtime() - timeStamp
        timeStamp = elapsed
        val elapsedMessage = timeStamp
        if (Log.enabled) {
            val elapsedLog = StringBuilder(elapsedLabel).append(elapsedMessage).append(classSuffix).append(javaClass).toString()
            Log.verbose(logTag2, elapsedLog)
        }
        return result
    }

    /**
     * This receives the UTF-8 body, the headers from the second getHeaders call, and the userId
     * and credentials, which are both null when there is no registry; createPayload turns its
     * MslException and MslErrorException into IOException.
     */
    @kotlin.Throws(MalformedURLException::class, IOException::class, MslException::class)
    abstract fun executeMsl(bytes: ByteArray, headers: Map<String, String>?, userId: String?, credentials: Codec?): ResultData

    /**
     * This receives the raw body bytes, and parseResponseBody sorts whatever it throws, so
     * throwing a StatusCodeError or ParsingException keeps that type for the caller.
     */
    abstract fun handleResponseBytes(bytes: ByteArray)

}
