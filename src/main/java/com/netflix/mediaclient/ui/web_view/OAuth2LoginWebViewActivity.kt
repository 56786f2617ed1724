/*
 * Hosts an OAuth2 sign-in page in a WebView and returns its outcome to the caller as an activity
 * result. A caller starts it through the companion's startActivityForResult, which puts the auth
 * URL and an optional esn into the intent. onStart or onNewIntent passes that intent to
 * loadUrlFromIntent and then to loadAuthUrl, which tags the URL, records redirectUri and
 * loadUrlState, and loads the page. OAuth2WebViewClient then reads those two fields to recognise
 * the redirect back to the app, which finishes with the code and state through
 * proceedWithCodeAndState. Main-frame load, HTTP and SSL errors finish with a custom result code,
 * which resultToStatusCode maps back to a StatusCode.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback

import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.CompositeMetrics
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.CompositeMetricsCollector
import com.netflix.mediaclient.util.CpuMetricsCollectorInitializer
import com.netflix.mediaclient.util.d.diff
import com.netflix.mediaclient.util.applyBounds
import com.netflix.nfgsdk.databinding.LoginWebviewBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * clLogger receives the SignedInFailedWithErrors and ErrorOccurred events built below and defaults
 * to a new CompositeMetrics.
 */
class OAuth2LoginWebViewActivity(
    private val clLogger: ClLogger = CompositeMetrics()
) : SdkBaseActivity() {

    private lateinit var binding: LoginWebviewBinding
    /**
     * Records which child of oauth2WebLoadingView is showing; it starts false and only
     * setWebViewVisibility changes it.
     */
    private var webViewVisible = false
    /**
     * This holds the state parameter of the last loaded auth URL and is used when the redirect
     * carries no state of its own; a later URL without state keeps the old value, and it stays
     * null if no URL had one.
     */
    private var loadUrlState: String? = null
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity
    override fun getNetflixActivityResult(): NetflixActivityResult? = activityResult
    /**
     * This stays EndWithMissingResult on the cancel and error paths and becomes EndUiFlow only in
     * proceedWithCodeAndState.
     */
    private var activityResult: NetflixActivityResult =
        NetflixActivityResult.EndWithMissingResult
    override fun getUiScreen(): AppView = AppView.loginWebView

    /**
     * Any navigation whose URL string starts with this prefix is treated as the return to the app;
     * loadAuthUrl replaces it when the auth URL has a redirect_uri parameter.
     */
    private var redirectUri = NETFLIX_REDIRECT_URI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removal of all WebView cookies runs asynchronously and its callback only prints the
        // outcome; flush then writes the cookie store to persistent storage.
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies { success ->
            if (success) {
                println("Cookies cleared successfully")
            } else {
                println("Failed to clear cookies")
            }
        }
        cookieManager.flush()
        CpuMetricsCollectorInitializer.enableDebuggingIfDebuggable(this)
        binding = LoginWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.oauth2WebView.applyBounds(true, true, true)
        // The client is attached here, before any URL is loaded, so that its redirect and error
        // handling also covers the first navigation started from onStart.
        binding.oauth2WebView.webViewClient = OAuth2WebViewClient()

        // Closing finishes with RESULT_CANCELED and no data intent, so the caller receives neither
        // a code nor a state.
        binding.closeWebViewButton.setOnClickListener {
            endRenderNavigationLevelSession(RenderCompletionReason.Canceled)
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        val webSettings: WebSettings = binding.oauth2WebView.settings
        webSettings.javaScriptEnabled = true

        // This callback is always enabled, so it consumes every back press: with WebView history
        // it steps back one page, and without history nothing happens and only the close button
        // leaves the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Navigate WebView to the previous page if possible
                if (binding.oauth2WebView.canGoBackOrForward(-1)) {
                    binding.oauth2WebView.goBack()
                }
            }
        })
    }

    private fun loadAuthUrl(url: String, esn: String?) {
        binding.oauth2WebView.clearHistory()
        try {
            val uriBuilder: Uri.Builder = Uri.parse(url).buildUpon()
            uriBuilder.appendQueryParameter("inapp", "true")
            uriBuilder.appendQueryParameter("sw_version", "7.120.0")
            if (esn != null) {
                uriBuilder.appendQueryParameter(PARAM_ESN, esn)
            }
            val uri: Uri = uriBuilder.build()
            // These are read back from the built URI, so they come only from the caller's URL;
            // when a parameter is absent, the earlier value (initially NETFLIX_REDIRECT_URI for
            // redirectUri) is kept.
            val redirectUriParam: String? = uri.getQueryParameter(PARAM_REDIRECT_URI)
            if (redirectUriParam != null) {
                redirectUri = redirectUriParam
            }
            val stateParam: String? = uri.getQueryParameter(PARAM_STATE)
            if (stateParam != null) {
                loadUrlState = stateParam
            }
            Log.d(TAG, "redirectUri is: $redirectUri")
            Log.d(TAG, "loadUrlState is: $loadUrlState")
            Log.d(TAG, "Loading URL: $uri")
            binding.oauth2WebView.loadUrl(uri.toString())
        } catch (e: Throwable) {
            // Invalid URL
            val errorMessage = "Error parsing URL: $url"
            Log.e(TAG, e, errorMessage)
            // Any exception while the URI is built or loaded ends the activity with
            // RESULT_OAUTH2_WEBVIEW_LOAD_ERROR after the failure is logged.
            val ok = StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR
            endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            logSignInFailed(ok, errorMessage)
            setResult(ok.toResultCode())
            finish()
        }
    }

    /**
     * A new intent always reloads, even over a page that is showing. super.onNewIntent does not
     * replace getIntent(), so onStart keeps reading the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        Log.i(TAG, "Received new intent when UI is visible")
        super.onNewIntent(intent)
        loadUrlFromIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, including after an external browser. The
        // auth URL from the intent is loaded only when the WebView has nothing loaded yet.
        if (binding.oauth2WebView.url == null) {
            loadUrlFromIntent(intent)
        }
    }

    private fun loadUrlFromIntent(intent: Intent) {
        // Without a url extra, the activity finishes at once with the load-error result, and the
        // esn extra is never read.
        val url: String? = intent.getStringExtra(PARAM_URL)
        if (url != null) {
            loadAuthUrl(url, intent.getStringExtra(PARAM_ESN))
        } else {
            val result = StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR
            endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            logSignInFailed(result, "Missing URL parameter")
            setResult(result.toResultCode())
            finish()
        }
    }

    /**
     * Offline errors map to NO_CONNECTIVITY, which toResultCode turns into 3, and
     * resultToStatusCode maps that back to NO_CONNECTIVITY. All other errors become
     * OAUTH2_WEBVIEW_LOAD_ERROR.
     */
    private fun resolveErrorCode(): StatusCode {
        return if (CompositeMetricsCollector.isNetworkConnected(this@OAuth2LoginWebViewActivity)) {
            StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR
        } else {
            StatusCode.NO_CONNECTIVITY
        }
    }

    /**
     * If no app resolves ACTION_VIEW for the URI, nothing is started, but callers in
     * shouldOverrideUrlLoading still report the URL as handled.
     */
    private fun openUriInExternalBrowser(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * It is an inner class so that it can read redirectUri and call the activity's result and
     * finish methods.
     */
    private inner class OAuth2WebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // Returning false lets the WebView load the request itself.
            if (view == null || request?.url == null) {
                Log.d(TAG, "shouldOverrideUrlLoading: ${request?.url} false")
                return false
            }

            var handled = false
            if (request.url.toString().startsWith(redirectUri)) {
                // Redirect netflix back to the app
                val url: Uri = request.url
                val targetHost: String? = url.pathSegments.firstOrNull()
                if (targetHost == "done") {
                    val code: String? = url.getQueryParameter(PARAM_AUTHORIZATION_CODE)
                    val state: String? = url.getQueryParameter(PARAM_STATE)
                    proceedWithCodeAndState(code, state)
                    handled = true
                } else if (targetHost == "link") {
                    // Uri.parse throws when launchUrl is null, so a link without a url parameter
                    // is only logged, and handled stays false.
                    val launchUrl: String? = url.getQueryParameter(PARAM_URL)
                    try {
                        openUriInExternalBrowser(Uri.parse(launchUrl))
                        handled = true
                    } catch (e: Throwable) {
                        // Missing or unparsable url parameter
                        Log.e(
                            TAG,
                            "Invalid URL $launchUrl",
                        )
                    }
                }
            } else if (request.url.isDomain("netflix.com")) {
                // Allow all other netflix domains to load in the webview.
                // (shouldOverrideUrlLoading must return false for webview to load the url)
                handled = false
            } else {
                // Launch all other domains in the user's browser
                openUriInExternalBrowser(request.url)
                handled = true
            }

            // true means that this client consumed the navigation, either as a result, as an
            // external launch or as an external launch with no handling app; false lets the
            // WebView load it.
            Log.d(TAG, "shouldOverrideUrlLoading: ${request.url} $handled")
            return handled
        }

        /**
         * This callback also fires for subresources; only a main-frame HTTP error status ends the
         * whole flow.
         */
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (!request.isForMainFrame) {
                return
            }
            // WebView reports here the responses with status 400 or above; for example, a
            // main-page 503 while online ends with RESULT_OAUTH2_WEBVIEW_LOAD_ERROR.
            val errorMsg = "onReceivedHttpError code=" + errorResponse.statusCode
            val result = resolveErrorCode()
            endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            logSignInFailed(result, errorMsg)
            setResult(result.toResultCode())
            finish()
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError,
        ) {
            // The default WebViewClient implementation cancels the load. Unlike the other error
            // callbacks, any SSL error ends the flow here, whichever frame it came from.
            super.onReceivedSslError(view, handler, error)
            val errorMsg = "onReceivedSslError code=$error"
            val result = resolveErrorCode()
            endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            logSignInFailed(result, errorMsg)
            setResult(result.toResultCode())
            finish()
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            val url = request.url
            val errorCode = error.errorCode
            val errorDesc = error.description
            val errorMsg =
                "onReceivedError request=$url ERR=($errorCode) $errorDesc"

            // Only main-frame failures end the flow. Sub-resource failures are reported as
            // ErrorOccurred, with false where logSignInFailed passes true, and the page keeps
            // running.
            if (request.isForMainFrame) {
                val result = resolveErrorCode()
                endRenderNavigationLevelSession(RenderCompletionReason.Failed)
                logSignInFailed(result, errorMsg)
                setResult(result.toResultCode())
                finish()
            } else {
                val resultCode = resolveErrorCode()
                val flwSessionId = diff.putMetric()
                clLogger.CompositeMetrics(
                    ErrorOccurred(
                        null,
                        ErrorType.auth,
                        null,
                        ErrorDetails(
                            resultCode.name,
                            resultCode.diff().toString(),
                            false,
                            "flwssn=$flwSessionId",
                            arrayOf(errorMsg),
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId(),
                        NetflixPlatformProvider.getGameSdkType(),
                        null,
                    ),
                )
                Log.e(TAG, "Error ${resultCode.name}: $errorMsg")
            }
        }

        /**
         * This runs for every page that finishes. Only the first call actually flips the loading
         * view, but the render session is ended with Success each time.
         */
        override fun onPageFinished(view: WebView, url: String) {
            setWebViewVisibility(true)
            Log.d(TAG, "onPageFinished flowSsn=${diff.putMetric()}")
            endRenderNavigationLevelSession(RenderCompletionReason.Success)
        }
    }

    /**
     * The status name, the value of statusCode.diff() and the result of diff.putMetric() (as
     * flwssn) go into the SignedInFailedWithErrors event, tagged as oAuth2.
     */
    private fun logSignInFailed(
        statusCode: StatusCode,
        msg: String,
    ) {
        val flwSessionId = diff.putMetric()
        clLogger.CompositeMetrics(
            SignedInFailedWithErrors(
                ErrorDetails(
                    statusCode.name,
                    statusCode.diff().toString(),
                    true,
                    "flwssn=$flwSessionId",
                    arrayOf(msg),
                ),
                AuthType.oAuth2,
            ),
        )
        Log.e(TAG, "Error ${statusCode.name}: $msg")
    }

    /**
     * The state from the redirect wins; otherwise loadUrlState is used. A null authCode is still
     * returned with RESULT_OK. For example, ("c", null) after the state s1 was loaded yields code
     * "c" and state "s1".
     */
    fun proceedWithCodeAndState(authCode: String?, state: String?) {
        val stateParam = if (state == null) loadUrlState else state
        val intent = Intent()
            .putExtra(PARAM_AUTHORIZATION_CODE, authCode)
            .putExtra(PARAM_STATE, stateParam)
        setResult(Activity.RESULT_OK, intent)
        activityResult = NetflixActivityResult.EndUiFlow
        finish()
    }

    /**
     * showNext only advances to the next child, so this flag is the only record of which child is
     * showing; a call with the current value does nothing.
     */
    fun setWebViewVisibility(visibility: Boolean) {
        if (visibility != webViewVisible) {
            Log.d(TAG, "WebView visibility:" + webViewVisible)
            binding.oauth2WebLoadingView.showNext()
            webViewVisible = !webViewVisible
        }
    }

    companion object {

        /**
         * The keys serve both as intent extras and as URL query parameters: url and state are read
         * from the launch intent as well as from the redirect URL.
         */
        const val NETFLIX_REDIRECT_URI = "netflix://ngpOAuth2Login"
        const val PARAM_AUTHORIZATION_CODE = "code"
        const val PARAM_REDIRECT_URI = "redirect_uri"
        const val PARAM_URL = "url"
        const val PARAM_STATE = "state"
        const val PARAM_ESN = "esn"

        /**
         * These differ from Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can tell
         * a failure apart from a cancel or a success.
         */
        const val RESULT_OAUTH2_WEBVIEW_LOAD_ERROR = 2
        const val RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY = 3

        const val REQUEST_CODE = 9999

        /**
         * The session key is added to the intent before launch, and the caller must match
         * REQUEST_CODE in its onActivityResult.
         */
        fun startActivityForResult(
            activity: Activity,
            url: String,
            esn: String?,
            netflixActivitySessionKey: String,
        ) {
            val intent = createIntent(activity, url, esn)
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                netflixActivitySessionKey,
            )
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        private fun createIntent(
            context: Context,
            authUrl: String,
            esn: String?,
        ): Intent {
            return Intent(
                context,
                OAuth2LoginWebViewActivity::class.java,
            ).also {
                it.putExtra(PARAM_URL, authUrl)
                if (esn != null) {
                    it.putExtra(PARAM_ESN, esn)
                }
            }
        }

        /**
         * This is the inverse of toResultCode. Any unknown code, including RESULT_CANCELED from
         * the close button, becomes OAUTH2_WEBVIEW_HANDOFF_ERROR.
         */
        fun resultToStatusCode(resultCode: Int): StatusCode {
            return when (resultCode) {
                Activity.RESULT_OK -> StatusCode.OK
                RESULT_OAUTH2_WEBVIEW_LOAD_ERROR -> StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR
                RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY -> StatusCode.NO_CONNECTIVITY
                else -> StatusCode.OAUTH2_WEBVIEW_HANDOFF_ERROR
            }
        }

        /**
         * StatusCodes other than the three listed collapse to the load-error code, so only those
         * three survive the round trip through resultToStatusCode.
         */
        private fun StatusCode.toResultCode(): Int {
            return when (this) {
                StatusCode.OK -> Activity.RESULT_OK
                StatusCode.OAUTH2_WEBVIEW_LOAD_ERROR -> RESULT_OAUTH2_WEBVIEW_LOAD_ERROR
                StatusCode.NO_CONNECTIVITY -> RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY
                else -> RESULT_OAUTH2_WEBVIEW_LOAD_ERROR
            }
        }

        private const val TAG = "nf_OAuth2WebView"
    }
}
