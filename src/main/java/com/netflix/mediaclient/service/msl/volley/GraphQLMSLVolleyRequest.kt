/*
 * Sends a single query to a server through an MSL client and turns the reply into a string result
 * for Volley. On the way out, createPayload calls executeRequest, which merges headers, builds a
 * JSON body with one entry holding the subclass's query value, and runs it through a
 * RequestExecutorImpl around the DefaultMslClient. On the way back, parseNetworkResponse stores
 * the headers, wraps the reply in an EncodedBlob and passes it to parseResponse, which checks the
 * status, calls the subclass's parseJson and times the work. Subclasses supply the query value,
 * the header preparation step and the JSON extraction.
 */
package com.netflix.mediaclient.service.msl.volley

import android.os.SystemClock
import credentials.Codec
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import app.achievements.DebugLog
import app.http.NoResultMarker
import app.errors.Request2
import app.client.ClientRequest
import app.client.DefaultMslClient
import app.client.EncodedBlob
import r2.ConnectionParams
import r2.RequestExecutor
import r2.RequestExecutorImpl
import result.ResultData
import u2.ResourceCleaner
import app.agent.request.VolleyRequestAgent
import java.io.IOException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

abstract class GraphQLMSLVolleyRequest<T> : MSLVolleyRequest<T>() {

    /**
     * Text used for log messages, header names and method names. Every field is lateinit, so
     * reading one before initStrings22 has run throws UninitializedPropertyAccessException. The
     * init block below runs it when the class loads.
     */
    companion object {
        private lateinit var requestLogPrefix: String
        private lateinit var numberErrorMessage: String
        private lateinit var exceptionPrefix: String
        private lateinit var separatorText: String
        private lateinit var closingText: String
        private lateinit var queryKey: String
        private lateinit var contentTypeJson: String
        private lateinit var requestDataPrefix: String
        private lateinit var tokenLogPrefix: String
        private lateinit var requestIdHeader3: String
        private lateinit var bodyLogPrefix: String
        private lateinit var responseTag: String
        private lateinit var jsonErrorMessage: String
        private lateinit var contentTypeHeader: String
        private lateinit var userIdPrefix: String
        private lateinit var errorTag: String
        private lateinit var exceptionTag: String
        private lateinit var headerLogPrefix: String
        private lateinit var tag: String
        private lateinit var acceptHeader: String
        private lateinit var postMethodName: String
        private lateinit var contentLengthHeader: String
        private lateinit var nullResponseMessage: String
        private lateinit var elapsedTimePrefix: String
        private lateinit var classSuffix: String
        private lateinit var contentTypeValue: String
        private lateinit var contentTypeResponseHeader: String
        private lateinit var getMethodName: String
        private lateinit var mslErrorMessage3: String
        private lateinit var errorLogTag: String
        private lateinit var parsedResultMessage: String
        private lateinit var parseErrorMessage: String
        private lateinit var parsingStartMessage: String
        private lateinit var requestClassFormat: String
        private lateinit var idErrorMessage: String

        init {
            initStrings22(false)
        }

        @JvmStatic
        fun initStrings22(reinit: Boolean) {
            if (reinit) {
                initStrings22(false)
            }
            requestLogPrefix = StringDecryptor.decryptString("")
            numberErrorMessage = StringDecryptor.decryptString("")
            exceptionPrefix = StringDecryptor.decryptString("")
            separatorText = StringDecryptor.decryptString("")
            closingText = StringDecryptor.decryptString("")
            queryKey = StringDecryptor.decryptString("")
            contentTypeJson = StringDecryptor.decryptString("")
            requestDataPrefix = StringDecryptor.decryptString("")
            tokenLogPrefix = StringDecryptor.decryptString("")
            requestIdHeader3 = StringDecryptor.decryptString("")
            bodyLogPrefix = StringDecryptor.decryptString("")
            responseTag = StringDecryptor.decryptString("")
            jsonErrorMessage = StringDecryptor.decryptString("")
            contentTypeHeader = StringDecryptor.decryptString("")
            userIdPrefix = StringDecryptor.decryptString("")
            errorTag = StringDecryptor.decryptString("")
            exceptionTag = StringDecryptor.decryptString("")
            headerLogPrefix = StringDecryptor.decryptString("")
            tag = StringDecryptor.decryptString("")
            acceptHeader = StringDecryptor.decryptString("")
            postMethodName = StringDecryptor.decryptString("")
            contentLengthHeader = StringDecryptor.decryptString("")
            nullResponseMessage = StringDecryptor.decryptString("")
            elapsedTimePrefix = StringDecryptor.decryptString("")
            classSuffix = StringDecryptor.decryptString("")
            contentTypeValue = StringDecryptor.decryptString("")
            contentTypeResponseHeader = StringDecryptor.decryptString("")
            getMethodName = StringDecryptor.decryptString("")
            mslErrorMessage3 = StringDecryptor.decryptString("")
            errorLogTag = StringDecryptor.decryptString("")
            parsedResultMessage = StringDecryptor.decryptString("")
            parseErrorMessage = StringDecryptor.decryptString("")
            parsingStartMessage = StringDecryptor.decryptString("")
            requestClassFormat = StringDecryptor.decryptString("")
            idErrorMessage = StringDecryptor.decryptString("")
        }
    }

    /** The headers of the response being parsed, handed on with its body. */
    var responseHeaders: Map<String, String>? = null

    /**
     * Never throws for parse problems; every failure comes back as an error Response. The steps
     * run in order: the superclass call, recording and checking headers, building the EncodedBlob,
     * then parseResponse.
     */
    final override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        super.parseNetworkResponse(response)
        val headers = response.c
        // Assigned before the null check, so a response without headers leaves responseHeaders
        // null and replaces any earlier value.
        responseHeaders = headers
        if (headers != null) {
            val headerContentLength = headers[contentLengthHeader] as String?
            val headerContentType = response.c[contentTypeResponseHeader] as String?
            val requestId = response.c[requestIdHeader3] as String?
            if (Log.enabled) {
                val sb = StringBuilder(headerLogPrefix).append(headerContentLength)
                    .append(separatorText).append(headerContentType).append(closingText)
                DebugLog.appendAndLog(sb, requestId, tag)
            }
            // Header values are only checked for being numeric; failures are logged.
            if (!StringUtils.isBlank(headerContentType)) {
                try {
                    java.lang.Long.parseLong(headerContentType)
                } catch (tr: Throwable) {
                    Log.errorWithThrowable(tag, numberErrorMessage, tr)
                }
            }
            if (!StringUtils.isBlank(headerContentLength)) {
                try {
                    java.lang.Long.parseLong(headerContentLength)
                } catch (tr: Throwable) {
                    Log.errorWithThrowable(tag, idErrorMessage, tr)
                }
            }
        } else {
            // A missing header map only produces a warning; the body is still parsed.
            Log.warn(tag, nullResponseMessage)
        }
        val responseData = response.b
        var encodedBlob: EncodedBlob
        try {
            Log.debug(tag, parsingStartMessage)
            // If the blob cannot be built, a ParseException response is returned and parseResponse
            // never runs.
            encodedBlob = EncodedBlob(
                responseTag, response.c,
                response.a, responseData
            )
        } catch (tr: Throwable) {
            Log.errorWithThrowable(tag, parseErrorMessage, tr)
            return Response(ParseException(tr))
        }
        var `object`: Any
        try {
            `object` = parseResponse(encodedBlob)
            if (Log.enabled) {
                Log.debugFormat(tag, parsedResultMessage, `object`)
            }
        } catch (e: Exception) {
            // A VolleyError, such as a StatusCodeError from parseResponse, passes through
            // unchanged. Any other exception is wrapped, so the listener always receives a
            // VolleyError.
            return Response(if (e is VolleyError) e else VolleyError(e))
        }

        // The cast to T is unchecked. parseResponse returns a String, so a subclass whose T is not
        // a String only fails where the value is later used.
        return Response(`object` as T?, null)
    }

    @Throws(VolleyError::class)
    fun parseResponse(response: EncodedBlob): Any {
        var responseString: String?
        timeStamp = SystemClock.elapsedRealtime()
        try {
            checkStatusCode(response)
            responseString = parseJson(response.getText())
        } catch (e: Exception) {
            // A StatusCodeError is rethrown without logging. Other VolleyErrors are logged and
            // rethrown as they are. Any other exception is logged and wrapped in a VolleyError.
            val isStatusError = e is StatusCodeError
            if (!isStatusError) {
                Log.errorFormat(
                    errorLogTag,
                    e, StringBuilder(exceptionPrefix).append(e.message).toString()
                )
            }
            if (isStatusError) throw e
            if (e is VolleyError) throw e
            throw VolleyError(e)
        }
        // timeStamp now holds the elapsed milliseconds. For example, a start at 1000 and an end at
        // 1250 give 250.
        timeStamp = SystemClock.elapsedRealtime() - timeStamp
        if (Log.enabled) {
            Log.verbose(
                tag,
                StringBuilder(elapsedTimePrefix).append(timeStamp).append(classSuffix).append(javaClass)
                    .toString(),
            )
        }
        // A null from parseJson becomes a ParsingException, which is raised only after the elapsed
        // time has been logged.
        if (responseString == null) {
            throw ParsingException()
        }
        return responseString
    }

    /**
     * An MslErrorException first goes to handleMslError and is then raised as an IOException. For
     * any other MslException, the cause chain is searched, so a transport failure surfaces as its
     * own IOException.
     */
    final override fun createPayload(headers: HashMap<String, String?>): ResultData {
        try {
            val result = executeRequest(headers)
            return result
        } catch (e: MslErrorException) {
            handleMslError(e)
            throw IOException(e)
        } catch (e: MslException) {
            Log.errorWithThrowable(tag, mslErrorMessage3, e)
            var cause: Throwable = e
            // If e has no cause, cause stays e, which is not an IOException, so e is wrapped
            // below.
            if (e.cause != null) cause = MSLVolleyRequest.findIOCause(e.cause!!)!!
            if (cause is IOException) throw cause
            throw IOException(e)
        }
    }

    /**
     * Mutates the caller's headers map. Entries from getHeaders overwrite entries with the same
     * key, and the merged map goes into both Request2 and ConnectionParams.
     */
    fun executeRequest(headers: HashMap<String, String?>): ResultData {
        var h: MutableMap<String, String>?
        val requestName = this.javaClass.simpleName
        Log.debugFormat(tag, requestClassFormat, requestName)
        val msl = mslContext
        try {
            h = getHeaders()
        } catch (throwable: Throwable) {
            // A failure in getHeaders is logged and treated as having no extra headers, so the
            // request still goes out.
            Log.errorWithThrowable(errorLogTag, errorTag, throwable)
            h = null
        }
        if (h != null) headers.putAll(h)
        val body = getBodyString()
        // Method 0 selects getMethodName; any other value selects postMethodName.
        val method = if (this.method == 0) getMethodName else postMethodName
        val request = Request2(path, method, headers, null, body)
        if (Log.enabled) {
            Log.debug(tag, StringBuilder(requestLogPrefix).append(url).toString())
            Log.debug(tag, StringBuilder(requestDataPrefix).append(request).toString())
        }

        // Without a credential registry, userId and tokens stay null and hasTokens is false when
        // the payload is built.
        var userId: String? = null
        var tokens: Codec? = null
        val userCredentialRegistry: MSLUserCredentialRegistry? = credentialRegistry
        if (userCredentialRegistry != null) {
            userId = userCredentialRegistry.getUserId()
            tokens = userCredentialRegistry.getTokens()
            if (Log.enabled) {
                Log.debug(tag, StringBuilder(userIdPrefix).append(userId).toString())
                Log.debug(tag, StringBuilder(tokenLogPrefix).append(tokens).toString())
            }
        }

        val targetUrl = this.url
        // A blank body stops the request with a NullPointerException before any network work
        // starts.
        if (StringUtils.isBlank(body)) {
            throw NullPointerException()
        }
        val bytes = body.toByteArray(StandardCharsets.UTF_8)
        val hasTokens: Boolean = tokens != null
        val requestBody = getRequestBody()
        val list: List<Any?> = Collections.emptyList()
        val compressed = isCompressed()
        // mslContext must be a DefaultMslClient; anything else throws ClassCastException here.
        val client = msl as DefaultMslClient
        val executor: RequestExecutor = RequestExecutorImpl(client)
        // The same requestBody value is used to build the URL and is passed into ConnectionParams.
        val requestUrl: URL = client.buildUrl(requestBody, targetUrl)
        val payload = client.buildPayload(bytes, userId, tokens, hasTokens, compressed)
        val clientRequest = ClientRequest()
        val params = ConnectionParams(client.connectTimeout, client.readTimeout, requestUrl, headers, requestBody, list)
        clientRequest.params = params
        clientRequest.request = client.requestFactory.create(client.context, payload, params)
        // release runs in finally, so clientRequest is cleaned up whether execute returns or
        // throws.
        try {
            return executor.execute(clientRequest)
        } finally {
            ResourceCleaner.release(clientRequest)
        }
    }

    /**
     * Default marker value. It feeds both client.buildUrl and ConnectionParams in executeRequest.
     */
    override fun getRequestBody(): Any {
        return NoResultMarker.DEFAULT
    }

    /**
     * Passed to buildPayload. Subclasses override it to send a compressed payload.
     */
    open fun isCompressed(): Boolean {
        return false
    }

    /**
     * Takes the superclass headers, adds the content type, calls prepareHeaders, then adds the
     * accept header. prepareHeaders does not receive this map, and the accept entry is written
     * last, so it replaces any earlier value under the same key.
     */
    final override fun buildRequestHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = super.buildRequestHeaders()!!
        headers.put(contentTypeHeader, contentTypeJson)
        prepareHeaders()
        headers.put(acceptHeader, contentTypeValue)
        return headers
    }

    final override fun onRequestReady() {
        // keyStore must be a VolleyRequestAgent, otherwise this throws ClassCastException. The URL
        // comes from its contextHelper in external form.
        initUrl((keyStore as VolleyRequestAgent).contextHelper.getUrl().toExternalForm())
    }

    abstract fun prepareHeaders()

    /**
     * Builds a one-entry JSON object, for example {"<queryKey>":"<query value>"}. If put fails,
     * the error is logged and the empty object's text "{}" is returned.
     */
    override fun getBodyString(): String {
        val queryValue = this.getQueryValue()
        Log.debugFormat(tag, bodyLogPrefix, queryValue)
        val root = JSONObject()
        try {
            root.put(queryKey, queryValue)
        } catch (e: JSONException) {
            Log.errorWithThrowable(tag, jsonErrorMessage, e)
        }
        return root.toString()
    }

    /**
     * The query value placed under queryKey in the request body. It is called once per
     * getBodyString call.
     */
    abstract fun getQueryValue(): String

    /**
     * Receives the response text after the status check passes. Returning null makes parseResponse
     * throw ParsingException.
     */
    abstract fun parseJson(s: String): String?
}
