/*
 * Provides an abstract Volley request base that sets its target URL, builds headers with a stable
 * request id, cookies, app version, language and an attempt count, and passes each outcome to
 * subclass callbacks. A caller sets the URL once through initUrl, and headers are built by
 * buildRequestHeaders on the map kept by f. A finished request ends in a(response), which calls
 * onSuccess, or in a(err), which maps the error, logs an ErrorOccurred event and calls onError.
 * The elapsedTime field links construction to both completion paths: it starts as a clock reading
 * and becomes a duration when the request finishes. Failures are sorted in b by looking up to two
 * cause levels deep for host, connect and timeout errors, or else by HTTP status. MSL errors of
 * two categories lead to a logout once the user agent is ready.
 */
package com.netflix.mediaclient.service.msl.volley

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import com.netflix.android.volley.AuthFailureError
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.Response
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.AccessCheckWorker
import com.netflix.mediaclient.util.AppInfo
import com.netflix.mediaclient.util.HeaderUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.SlotUploader
import com.netflix.msl.MslErrorException
import app.util2.CookieUtils
import app.crypto2.CryptoConstants
import app.agent.PlatformContextHolder
import app.client.EncodedBlob
import app.client.MslContext
import app.telemetry.ServiceAgent
import app.agent.request.GraphQLComponent
import app.agents.AccessChecker
import app.agents.MslAuthAgent
import app.errors.ErrorCategory
import app.http.NoResultMarker
import result.ResultData
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Collections
import java.util.UUID
import unnamed.StringTable

/**
 * Abstract base that subclasses complete by supplying createPayload, onSuccess, onError and
 * onRequestReady; the two completion overrides below reach the subclass through onSuccess and
 * onError.
 */
abstract class MSLVolleyRequest<T>() : Request<T>(1), MSLRequest {

    var text: String? = null
    /**
     * When null, buildRequestHeaders sends an empty cookie header; it is also the context passed
     * to HeaderUtils.addHeaders.
     */
    var context: Context? = null
    var sessionManager: ServiceAgent? = null
    /**
     * Created lazily by f and then kept, so header values written into it survive from one header
     * build to the next.
     */
    var extraHeaders: MutableMap<String, String>? = null
    var path: String? = null

    /**
     * Given a fresh random id at construction; buildRequestHeaders may replace it with the id
     * already stored in the header map, so it matches the id that was sent.
     */
    lateinit var requestId: UUID

    /**
     * Holds the SystemClock.elapsedRealtime reading from construction until a completion callback
     * subtracts it from the current reading; after that it holds the duration in milliseconds.
     */
    var elapsedTime: Long = 0

    var deviceAuthAgent: DeviceAuthAgent? = null
    /**
     * Used only by logoutWhenReady, which requires it non-null when the user agent is not ready.
     */
    var handler: Handler? = null
    var url: String? = null
    var keyStore: GraphQLComponent? = null
    @JvmField var userAgent: UserAgent? = null
    /**
     * Must be an MslAuthAgent whenever handleMslError reaches a category other than e or h.
     */
    var errorHandler: AccessChecker? = null
    var credentialRegistry: MSLUserCredentialRegistry? = null
    var mslContext: MslContext? = null
    var timeStamp: Long = 0
    /**
     * Zero until initUrl runs; initUrl stores the host's hash, while a(newUrl) stores the hash of
     * the whole new URL string, and o returns whichever was set last.
     */
    var urlHash = 0
        get() {
            return field
        }

    init {
        t()
        requestId = UUID.randomUUID()
        // Read here as the start instant, so the later subtraction in either completion callback
        // measures time since this object was built.
        elapsedTime = SystemClock.elapsedRealtime()
    }

    /**
     * Only the first call takes effect; later calls log and leave url, path and urlHash unchanged,
     * even if the first call passed null.
     */
    fun initUrl(uriString: String?) {
        if (url != null) {
            Log.debug(logTag, urlAlreadySetMessage)
        } else {
            url = uriString
            var host = 0
            if (!TextUtils.isEmpty(uriString)) {
                val uri = Uri.parse(url)
                val urlHost = uri.host
                path = uri.path
                // The cut is a fixed four characters, not the length of pathPrefix.
                if (path!!.startsWith(pathPrefix)) {
                    path = path!!.substring(4)
                }

                if (urlHost != null) {
                    host = urlHost.hashCode()
                }
            }

            // Stays 0 when the string is empty or null, or when the parsed URI has no host.
            urlHash = host
        }
    }

    /**
     * Subclasses turn the given parameter map into their payload; the result may be null.
     */
    abstract fun createPayload(params: HashMap<String, String?>): ResultData?

    override fun d(): String {
        return bodyContentType
    }

    /**
     * Returns the same map on every call once it exists, which is how a later header build finds
     * the request id written by an earlier one.
     */
    final override fun f(): MutableMap<String, String> {
        val map = extraHeaders
        if (map != null) {
            return map
        }
        // Always replaced by a writable map before it is stored
        var map1: MutableMap<String, String>? = Collections.emptyMap()
        if (map1 == null || map1 === Collections.EMPTY_MAP) {
            map1 = HashMap()
        }
        extraHeaders = map1
        return map1
    }

    final override fun h(): MutableMap<String, String> {
        // A new AccessCheckWorker on each call, so entries put into one result are not seen by the
        // next caller.
        return AccessCheckWorker()
    }

    open fun getBodyString(): String? {
        // Null when c is 0; otherwise buildDefaultQuery's result, which is itself null when the
        // default AccessCheckWorker has no items or building the query throws.
        return if (c == 0) null else buildDefaultQuery()
    }

    final override fun o(): Int {
        return urlHash
    }

    final override fun p(): String? {
        return url
    }

    /**
     * Replaces url with what Request.a returns for the old and new values; unlike initUrl, the
     * hash comes from the whole newUrl string, so o can change value even when the host stays the
     * same.
     */
    final override fun a(newUrl: String) {
        url = Request.a(url, newUrl)
        urlHash = newUrl.hashCode()
    }

    /**
     * Works on the persistent map from f, so each call adds to or overwrites keys left by earlier
     * calls instead of starting empty: the request id is written once and then reused, while the
     * cookie and count headers are rewritten each time.
     */
    open fun buildRequestHeaders(): MutableMap<String, String>? {
        val headers = try {
            f()
        } catch (e: AuthFailureError) {
            Log.errorFormatted(logTag, authFailureMessage, e)
            null
        }

        // Header names are hidden strings, empty at run time: an empty name holds no earlier try's request id.
        if (headers!!.keys.contains(requestIdHeader) && requestIdHeader.isNotEmpty()) {
            val requestIdOfPreviousTry = headers[requestIdHeader]
            if (!StringUtils.equalsNullSafe(requestId.toString(), requestIdOfPreviousTry)) {
                // Adopting the stored id keeps requestId equal to the header value from the first
                // try, so retries carry the same id.
                requestId = UUID.fromString(requestIdOfPreviousTry)
            }
        } else {
            headers[requestIdHeader] = "" + requestId
        }

        // The cookie header is always written, as an empty string when context is null or both
        // cookies are blank; when only the first cookie is present the value ends with
        // cookieSeparator.
        val cookieHeaderValue = StringBuilder()
        if (context != null) {
            val userCookie = CookieUtils.findCookieValue(sessionCookieName, CookieUtils.getCookieValue())
            val secondaryUserCookie = CookieUtils.findCookieValue(userCookieName, CookieUtils.getCookieValue())
            if (!StringUtils.isBlank(userCookie)) {
                cookieHeaderValue.append(cookiePrefix).append(userCookie)
                cookieHeaderValue.append(cookieSeparator)
            }
            if (!StringUtils.isBlank(secondaryUserCookie)) {
                cookieHeaderValue.append(secondCookiePrefix).append(secondaryUserCookie)
            }
        }

        headers[cookieHeader] = cookieHeaderValue.toString()
        // The language header is added only when a user agent exists and reports a language; the
        // app version falls back to defaultValue when there is no platform context or no version
        // name.
        val selectedLocaleTag = userAgent?.currentAppLanguage
        val singleSignOnContext = context
        val clientContext = PlatformContextHolder.getContext()
        val appVersion = clientContext?.getContext()?.let { AppInfo.getVersionName(it) }
        headers[platformHeader] = CryptoConstants.VALUE
        headers[appVersionHeader] = appVersion ?: defaultValue
        headers[deviceTypeHeader] = deviceTypeValue
        if (selectedLocaleTag != null) {
            headers[languageHeader] = selectedLocaleTag
        }

        // Runs after the fixed headers above and before the count and request-source headers,
        // which are written last and so keep their values after this call.
        HeaderUtils.addHeaders(singleSignOnContext, headers)
        val retryPolicy = l
        if (retryPolicy != null) {
            // One more than the value l.b() returns; for example a return of 0 gives the header
            // value "1". Without l the header takes a fixed table string instead.
            val currentRetryCount = retryPolicy.b() + 1
            headers[retryCountHeader] = Integer.toString(currentRetryCount)
        } else {
            headers[retryCountHeader] = StringTable.index(3584)
        }

        headers[requestSourceHeader] = requestSourceValue
        return headers
    }

    override fun a(response: NetworkResponse?): Response<T>? {
        // The value found under userCookieName is stored with persistSessionCookie and the one
        // under sessionCookieName with persistCookie; a blank or missing value is not stored.
        val headers = response!!.c
        val setCookieValue = headers[setCookieHeader] as String?
        val newUserCookie = CookieUtils.findCookieValue(userCookieName, setCookieValue)
        val newSessionCookie = CookieUtils.findCookieValue(sessionCookieName, setCookieValue)
        if (!StringUtils.isBlank(newUserCookie)) {
            CookieUtils.persistSessionCookie(newUserCookie)
        }

        if (!StringUtils.isBlank(newSessionCookie)) {
            CookieUtils.persistCookie(newSessionCookie)
        }

        return null
    }

    /**
     * Turns elapsedTime into the duration, converts the error with SlotUploader.toNetflixStatus,
     * logs an ErrorOccurred event with that status's value and name, the stack trace and the play
     * session id, and then hands the same status to onError.
     */
    final override fun a(err: VolleyError) {
        Log.warn(logTag, errorMessagePrefix + err.message)
        val networkResponse = err.a
        if (networkResponse != null) {
            val responseBody = networkResponse.b
            Log.debug(logTag, responseBodyPrefix + String(responseBody))
        }

        elapsedTime = SystemClock.elapsedRealtime() - elapsedTime
        val statusCode = SlotUploader.toNetflixStatus(err)
        Logger.INSTANCE.logEvent(ErrorOccurred(null, ErrorType.network, ErrorDetails(statusCode.statusCode.value.toString(), statusCode.statusCode.name, null, Log.stackTraceOf(err), null), NetflixPlatformProvider.getGamePlaySessionId()))
        this.onError(statusCode)
    }

    abstract fun onSuccess(response: T?)
    abstract fun onError(status: NetflixStatus)

    /**
     * Mirrors the error path's duration step, logs the duration with the subclass name, then calls
     * onSuccess with the parsed value.
     */
    final override fun a(response: T) {
        elapsedTime = SystemClock.elapsedRealtime() - elapsedTime
        Log.debug(logTag, responseTimePrefix + elapsedTime + elapsedSeparator + javaClass.simpleName)
        this.onSuccess(response)
    }

    abstract fun onRequestReady()

    /** What the MSL client is handed as the request's body object. */
    open fun getRequestBody(): Any = NoResultMarker.DEFAULT

    /**
     * Synchronized on this request and needs userAgent non-null. When the agent is not ready,
     * registering the listener is posted to handler and no logout is asked for in this call; when
     * it is ready, logout is asked for only if a user is logged in.
     */
    @Synchronized
    fun logoutWhenReady() {
        Log.error(logTag, checkingAgentMessage)
        if (!userAgent!!.isReady()) {
            Log.debug(logTag, agentNotReadyMessage)
            handler!!.post {
                NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, MslLogoutListener(this))
            }
        } else {
            Log.debug(logTag, logoutStartMessage)
            if (userAgent!!.isUserLoggedIn) {
                Log.debug(logTag, loggingOutMessage)
                userAgent?.requestMslLogout()
            } else {
                Log.warn(logTag, notLoggedInMessage)
            }
        }
    }

    /**
     * Has three outcomes: with no error header it only logs; a header without a category logs its
     * h and g values; with a category, e and h lead to logoutWhenReady and any other is passed to
     * mapMslError for logging, with nothing returned to the caller.
     */
    fun handleMslError(throwable: MslErrorException) {
        val errorHeader = throwable.a
        if (errorHeader != null) {
            val errCat = errorHeader.f

            if(errCat != null) {
                Log.errorFormat(logTag, throwable, mslErrorDetailMessage, errorHeader.h, errorHeader.g, errCat.name, errCat.e())
                Log.debugFormat(logTag, errorStatusMessage, throwable.a.f.name)
                val mslErrCat = throwable.a.f
                if (mslErrCat != ErrorCategory.e && mslErrCat != ErrorCategory.h) {
                    // The cast throws when errorHandler is null or of another type.
                    val errType = (errorHandler as MslAuthAgent).mapMslError(throwable)
                    if (errType != null) {
                        Log.warnFormat(logTag, errorLogFormat, mslErrCat.name, errType.statusCode.value)
                    } else {
                        Log.debugFormat(logTag, unknownStatusMessage, mslErrCat.name)
                    }
                } else {
                    logoutWhenReady()
                }
            }
            else{
                Log.errorFormat(logTag, throwable, mslErrorMessage, errorHeader.h, errorHeader.g)
            }
        } else {
            Log.errorWithThrowable(logTag, missingHeaderMessage, throwable)
        }
    }

    /**
     * Only a version value of 404 fails, as a NOT_FOUND StatusCodeError whose message is built
     * from notFoundFormat with that value and url; any other value just logs and returns.
     */
    @Throws(StatusCodeError::class)
    fun checkStatusCode(reply: EncodedBlob) {
        Log.debugFormat(logTag, statusCodeMessage, reply.version)
        if (reply.version == 404) {
            val notFoundErrorMessage = String.format(notFoundFormat, reply.version, url)
            throw StatusCodeError(StatusCode.NOT_FOUND, notFoundErrorMessage)
        }
    }

    /**
     * Looks for a network failure first in the error's cause and then in that cause's own cause,
     * and searches no deeper. For example, a VolleyError whose cause wraps a
     * SocketTimeoutException yields a SOCKET_TIMEOUT StatusCodeError carrying the direct cause.
     */
    final override fun b(volleyError: VolleyError): VolleyError {
        val networkError = volleyError.cause
        var webStatus = if (networkError is UnknownHostException) {
            StatusCode.UNKNOWN_HOST
        } else if (networkError is ConnectException) {
            StatusCode.CONNECTION_FAILED
        } else if (networkError is SocketTimeoutException) {
            StatusCode.SOCKET_TIMEOUT
        } else {
            null
        }

        if (webStatus == null) {
            val cause = volleyError.cause
            val httpError = cause?.cause
            webStatus = if (httpError is UnknownHostException) {
                StatusCode.UNKNOWN_HOST
            } else if (httpError is ConnectException) {
                StatusCode.CONNECTION_FAILED
            } else if (httpError is SocketTimeoutException) {
                StatusCode.SOCKET_TIMEOUT
            } else {
                null
            }
        }

        val status = webStatus

        // When no network cause is found, a ServerError is mapped by its HTTP status, with 413,
        // 404 and 502 getting their own codes and any other status becoming SERVER_ERROR wrapping
        // the original; every other error type is returned unchanged.
        if (status != null) {
            return StatusCodeError(status, volleyError.cause)
        } else {
            var httpError = volleyError
            if (volleyError is ServerError) {
                val statusCode = volleyError.a.a

                httpError = if (statusCode == 413) {
                    StatusCodeError(StatusCode.REQUEST_TOO_LARGE)
                } else if (statusCode == 404) {
                    StatusCodeError(StatusCode.NOT_FOUND)
                } else if (statusCode == 502) {
                    StatusCodeError(StatusCode.BAD_GATEWAY)
                } else {
                    StatusCodeError(StatusCode.SERVER_ERROR, volleyError)
                }
            }

            return httpError
        }
    }

    companion object {

        /**
         * These constants are assigned in initStrings, which the companion's init block calls when
         * the companion is first initialized, so they are set before instance code reads them.
         */
        lateinit var defaultValue: String
        lateinit var deviceTypeValue: String
        lateinit var requestSourceHeader: String
        lateinit var statusCodeMessage: String
        lateinit var responseBodyPrefix: String
        lateinit var encoding: String
        lateinit var queryErrorMessage: String
        lateinit var cookieSeparator: String
        lateinit var bodyContentType: String
        lateinit var volleyErrorParameterName: String
        lateinit var logTag: String
        lateinit var notLoggedInMessage: String
        lateinit var pathPrefix: String
        lateinit var encodingErrorMessage: String
        lateinit var platformHeader: String
        lateinit var cookiePrefix: String
        lateinit var agentNotReadyMessage: String
        lateinit var userCookieName: String
        lateinit var requestSourceValue: String
        lateinit var deviceTypeHeader: String
        lateinit var appVersionHeader: String
        lateinit var mslErrorDetailMessage: String
        lateinit var errorMessagePrefix: String
        lateinit var sessionCookieName: String
        lateinit var responseTimePrefix: String
        lateinit var urlAlreadySetMessage: String
        lateinit var errorLogFormat: String
        lateinit var elapsedSeparator: String
        lateinit var logoutStartMessage: String
        lateinit var authFailureMessage: String
        lateinit var retryCountHeader: String
        lateinit var errorStatusMessage: String
        lateinit var cookieHeader: String
        lateinit var mslErrorMessage: String
        lateinit var unknownStatusMessage: String
        lateinit var secondCookiePrefix: String
        lateinit var missingHeaderMessage: String
        lateinit var notFoundFormat: String
        lateinit var languageHeader: String
        lateinit var exceptionParameterName: String
        lateinit var setCookieHeader: String
        lateinit var requestIdHeader: String
        lateinit var checkingAgentMessage: String
        lateinit var loggingOutMessage: String

        init {
            initStrings(false)
        }

        // Decodes the string constants used by this class
        @JvmStatic
        fun initStrings(reinitialize: Boolean) {
            if (reinitialize) {
                initStrings(false)
            }
            defaultValue = MslLogoutListener.decode("")
            deviceTypeValue = MslLogoutListener.decode("")
            requestSourceHeader = MslLogoutListener.decode("")
            statusCodeMessage = MslLogoutListener.decode("")
            responseBodyPrefix = MslLogoutListener.decode("")
            encoding = MslLogoutListener.decode("")
            queryErrorMessage = MslLogoutListener.decode("")
            cookieSeparator = MslLogoutListener.decode("")
            bodyContentType = MslLogoutListener.decode("")
            volleyErrorParameterName = MslLogoutListener.decode("")
            logTag = MslLogoutListener.decode("")
            notLoggedInMessage = MslLogoutListener.decode("")
            pathPrefix = MslLogoutListener.decode("")
            encodingErrorMessage = MslLogoutListener.decode("")
            platformHeader = MslLogoutListener.decode("")
            cookiePrefix = MslLogoutListener.decode("")
            agentNotReadyMessage = MslLogoutListener.decode("")
            userCookieName = MslLogoutListener.decode("")
            requestSourceValue = MslLogoutListener.decode("")
            deviceTypeHeader = MslLogoutListener.decode("")
            appVersionHeader = MslLogoutListener.decode("")
            mslErrorDetailMessage = MslLogoutListener.decode("")
            errorMessagePrefix = MslLogoutListener.decode("")
            sessionCookieName = MslLogoutListener.decode("")
            responseTimePrefix = MslLogoutListener.decode("")
            urlAlreadySetMessage = MslLogoutListener.decode("")
            errorLogFormat = MslLogoutListener.decode("")
            elapsedSeparator = MslLogoutListener.decode("")
            logoutStartMessage = MslLogoutListener.decode("")
            authFailureMessage = MslLogoutListener.decode("")
            retryCountHeader = MslLogoutListener.decode("")
            errorStatusMessage = MslLogoutListener.decode("")
            cookieHeader = MslLogoutListener.decode("")
            mslErrorMessage = MslLogoutListener.decode("")
            unknownStatusMessage = MslLogoutListener.decode("")
            secondCookiePrefix = MslLogoutListener.decode("")
            missingHeaderMessage = MslLogoutListener.decode("")
            notFoundFormat = MslLogoutListener.decode("")
            languageHeader = MslLogoutListener.decode("")
            exceptionParameterName = MslLogoutListener.decode("")
            setCookieHeader = MslLogoutListener.decode("")
            requestIdHeader = MslLogoutListener.decode("")
            checkingAgentMessage = MslLogoutListener.decode("")
            loggingOutMessage = MslLogoutListener.decode("")
        }

        // Builds "key=value&" pairs for every entry that has a value
        @JvmStatic
        fun toQueryString(params: AccessCheckWorker): String {
            // Keys and values are URL-encoded with the charset named by encoding, and the trailing
            // '&' is kept: entries a="1" and b=null give "a=1&". Any failure, including a key or
            // value that is not a String or an unknown charset, is rethrown as a RuntimeException
            // with encodingErrorMessage.
            val builder = StringBuilder()
            try {
                for (entry in params.entries) {
                    if (entry.value != null) {
                        builder.append(URLEncoder.encode(entry.key as String, encoding))
                        builder.append('=')
                        builder.append(URLEncoder.encode(entry.value as String, encoding))
                        builder.append('&')
                    }
                }
                return builder.toString()
            } catch (e: Exception) {
                throw RuntimeException(encodingErrorMessage, e)
            }
        }

        @JvmStatic
        fun findIOCause(throwable: Throwable?): Throwable? {
            if (throwable == null) {
                return null
            } else if (throwable is IOException) {
                return throwable
            }
            return if (throwable.cause == null) {
                throwable
            } else {
                findIOCause(throwable.cause)
            }
        }

        @JvmStatic
        fun buildDefaultQuery(): String? {
            try {
                val params = AccessCheckWorker()
                return if (params.items.size > 0) toQueryString(params) else null
            } catch (t: Throwable) {
                Log.errorWithThrowable(logTag, queryErrorMessage, t)
                return null
            }
        }
    }
}
