/*
 * Shows a web page inside the app in a WebView, kept out of view until a page finishes loading.
 * startActivity checks the URL and packs it into an intent together with a bundle of device and
 * app details and an AppView ordinal. onStart loads that URL on the first start, and onNewIntent
 * can later swap in a new one. ExternalWebViewClient ends the render navigation session as a
 * success when a page finishes and as a failure when a load error occurs. It also appends the
 * bundle's entries to same-host links and clears history left from an earlier page once a new one
 * loads. The webViewVisible flag and the clearHistoryPending flag are the state that these
 * lifecycle callbacks and the client share.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.ScreenSettings
import com.netflix.mediaclient.ui.widget.SafeViewFlipper
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.AppInfo
import com.netflix.mediaclient.util.CpuMetricsCollectorInitializer
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ExternalWebBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.device.DeviceIdentityBase
import app.telemetry.CrashReporter
import unnamed._u6e8u6e6u6e4

open class ExternalLinkActivity : SdkBaseActivity() {
    /**
     * Assigned only on the success path of onCreate, so reading it before onCreate, or after
     * onCreate has thrown, fails.
     */
    lateinit var binding: ExternalWebBinding
    @JvmField
    var webViewVisible: Boolean = false
    @JvmField
    var webViewClient: ExternalWebViewClient? = null
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity
    /**
     * Reads back the ordinal that createIntent stored. A missing extra gives -1, which is out of
     * range, so getOrElse falls back to AppView.webView; any other out-of-range value falls back
     * the same way.
     */
    override fun getUiScreen(): AppView = AppView.values().getOrElse(intent.getIntExtra(sCloudSupportApp, -1)) { AppView.webView }
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow
    /**
     * Installs a new chrome client and a new view client on every call and marks history for
     * clearing before loading. onStart calls it only while the WebView has no URL.
     */
    fun loadUrl(url: String) {
        binding.externalWebView.settings.run {
            CpuMetricsCollectorInitializer.configureWebSettings(this)
        }
        binding.externalWebView.webChromeClient = ExternalWebClient()
        binding.externalWebView.webViewClient = ExternalWebViewClient().also { webViewClient = it }
        // Must run before loadUrl below, so that the onPageFinished of the new page sees the
        // pending flag and drops the earlier entries. The value is non-null here because it was
        // assigned on the line above.
        webViewClient!!.clearHistory()
        binding.externalWebView.setOnTouchListener { v: View, event: MotionEvent -> onWebViewTouch(v, event) }
        Log.info(AccountWebViewActivity.LOm(_u6e8u6e6u6e4.`_۟ۦۥ`(9702)), AccountWebViewActivity.LOm("") + url)
        binding.externalWebView.loadUrl(url)
    }
    override fun onBackPressed() {
        // Steps back through the WebView's own history first and leaves the activity only when
        // there is no earlier entry.
        if (binding.externalWebView.canGoBackOrForward(-1)) {
            binding.externalWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }
    /**
     * Inflates the layout and looks up each child by hand. If any lookup returns null, the method
     * throws instead of setting content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (DeviceInfo.isDebugBuild(this)) {
            // This setting is static, so it applies to every WebView in the process, not just this
            // one.
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val view = layoutInflater.inflate(R.layout.external_web, null, false)
        // id is overwritten before each lookup, so after a failed lookup it still holds the id of
        // the view that was missing.
        var id = R.id.centered_logo
        // centered_logo is only checked for presence; it is not passed into the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            // The cast assumes the layout root is a LinearLayout.
            val rootLayout = view as LinearLayout
            id = R.id.externalWebView
            val webView = ViewBindings.findChildViewById<WebView>(view, id)
            if (webView != null) {
                id = R.id.flipper
                val flipper = ViewBindings.findChildViewById<SafeViewFlipper>(view, id)
                if (flipper != null) {
                    id = R.id.web_toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                    if (toolbar != null) {
                        binding = ExternalWebBinding(rootLayout, webView, flipper, toolbar)
                        setContentView(binding.root)
                        // The toolbar's navigation button calls the superclass back handling
                        // directly, which bypasses the WebView history step in onBackPressed.
                        binding.webToolbar.setNavigationOnClickListener { super.onBackPressed() }
                        return
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; its resource name is put into
        // the exception text.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(AccountWebViewActivity.LOm("") + resourceName)
    }
    /**
     * Only a network URL replaces this.intent, so that isStartHost and shouldOverrideUrlLoading
     * read the new extras afterwards. A missing URL or a non-network URL leaves the current page
     * and intent as they were.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.warn(AccountWebViewActivity.LOm(_u6e8u6e6u6e4.`_۟ۦۥ`(9702)), AccountWebViewActivity.LOm(""))
        val url = intent.getStringExtra(URL_EXTRA)
        if (url != null) {
            if (!URLUtil.isNetworkUrl(url)) {
                Log.error(AccountWebViewActivity.LOm(_u6e8u6e6u6e4.`_۟ۦۥ`(9702)), AccountWebViewActivity.LOm("") + url + AccountWebViewActivity.LOm(""))
            } else {
                this.intent = intent
                // Switches back to the other flipper child until the new page's onPageFinished
                // switches the WebView in again.
                setWebViewVisibility(false)
                // When loadUrl has not run yet, the client is null and nothing is marked for
                // clearing.
                webViewClient?.clearHistory()
                // Loads through the existing clients rather than through loadUrl, so the chrome
                // client and view client are not replaced.
                binding.externalWebView.loadUrl(url)
            }
        }
    }
    override fun onStart() {
        super.onStart()
        if (intent != null) {
            // A missing URL extra returns here without calling finish, unlike a null intent or a
            // non-network URL.
            val url = intent.getStringExtra(URL_EXTRA) ?: return
            if (URLUtil.isNetworkUrl(url)) {
                // Loaded only when the WebView has nothing loaded yet, so a return to the
                // foreground keeps the page the user is on.
                if (binding.externalWebView.url == null) {
                    loadUrl(url)
                }
                return
            } else {
                Log.error(AccountWebViewActivity.LOm(_u6e8u6e6u6e4.`_۟ۦۥ`(9702)), AccountWebViewActivity.LOm("") + url + AccountWebViewActivity.LOm(""))
            }
        } else {
            Log.warn(AccountWebViewActivity.LOm(_u6e8u6e6u6e4.`_۟ۦۥ`(9702)), AccountWebViewActivity.LOm(""))
        }
        // Reached only when the intent is null or its URL is neither http nor https.
        finish()
    }
    /**
     * Calls showNext only when the requested state differs from webViewVisible. Example: with the
     * flag false, a call with true advances the flipper and sets the flag to true, and a second
     * call with true does nothing. The flipper stays in step with the flag only while every change
     * goes through here.
     */
    fun setWebViewVisibility(visibility: Boolean) {
        if (visibility != webViewVisible) {
            Log.debug(AccountWebViewActivity.LOm(_u6e8u6e6u6e4.`_۟ۦۥ`(9702)), AccountWebViewActivity.LOm("") + webViewVisible)
            binding.flipper.showNext()
            webViewVisible = !webViewVisible
        }
    }
    inner class ExternalWebClient : WebChromeClient() {
        /**
         * Returning true marks the console message as handled after it has been written to the
         * debug log.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Log.debug(consoleLogTag, consoleMessage.message() + lineSeparator +
                    consoleMessage.lineNumber() + sourceSeparator + consoleMessage.sourceId())
            return true
        }
    }

    inner class ExternalWebViewClient : WebViewClient() {

        /**
         * The original URL of the last page that finished, used to tell a new page from the same
         * one finishing again.
         */
        private var lastOriginalUrl: String? = null
        /**
         * Set by clearHistory and cleared in onPageFinished once a page with a different original
         * URL has finished.
         */
        private var clearHistoryPending = false
        @Deprecated("Use [onReceivedError(WebView, WebResourceRequest, WebResourceError)] instead.")
        @Suppress("DEPRECATION")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Reports the error only while ActivityUtils.isActivityValid accepts this activity.
            if (ActivityUtils.isActivityValid(this@ExternalLinkActivity)) {
                CrashReporter.reportException(
                        Throwable(errorPrefix + failingUrl +
                                errorCodeSeparator + errorCode +
                                descriptionSeparator + description))
                this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
        }
        /**
         * Handles navigations only when the intent holds a bundle under bundleKey and the target
         * host matches the start URL's host. It reloads the target with the bundle's entries added
         * as query parameters and returns true to cancel the original navigation. In every other
         * case it returns false, and the WebView loads the request unchanged.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val bundle = this@ExternalLinkActivity.intent.getBundleExtra(bundleKey)
            if (bundle != null && request != null && isStartHost(request.url)) {
                try {
                    val url = addParametersToUrl(request.url.toString(), bundle)
                    view?.loadUrl(url)
                    return true
                } catch (e: Exception) {
                    Log.error(httpLogTag, overrideFailureMessage)
                    return false
                }
            }
            return false
        }
        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }
        /**
         * Every finished page switches the WebView into view and ends the render session as a
         * success.
         */
        override fun onPageFinished(view: WebView, url: String) {
            val originalUrl = view.originalUrl
            // Drop the history of the previous page once a different page has loaded after a reset
            if (clearHistoryPending &&
                    !StringUtils.equalsNullSafe(lastOriginalUrl, originalUrl)
            ) {
                view.clearHistory()
                clearHistoryPending = false
            }
            lastOriginalUrl = originalUrl
            this@ExternalLinkActivity.setWebViewVisibility(true)
            this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
            super.onPageFinished(view, url)
        }
        /**
         * Unlike onReceivedHttpError, this does not check isForMainFrame, so a failing subresource
         * also ends the render session as a failure.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (ActivityUtils.isActivityValid(this@ExternalLinkActivity)) {
                Log.errorFormatted(errorLogTag, logFormat, errorPrefix + request.url +
                        errorCodeSeparator + error.errorCode +
                        descriptionSeparator + error.description)
                CrashReporter.reportException(
                        Throwable(errorPrefix + request.url +
                                errorCodeSeparator + error.errorCode +
                                descriptionSeparator + error.description))
                this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
        }
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Only a main-frame status fails the render; subresources also report here.
            if (request.isForMainFrame) {
                this@ExternalLinkActivity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
            // The status code is logged for every frame, whether or not the render session was
            // ended.
            Log.info(httpLogTag, statusCodePrefix + errorResponse.statusCode)
        }

        /**
         * Only sets a flag; the actual WebView.clearHistory runs later in onPageFinished, so this
         * must be called before the load it is meant to apply to.
         */
        fun clearHistory() {
            clearHistoryPending = true
        }

        /**
         * Compares hosts without regard to case. It returns false when the intent has no URL extra
         * or when the start URL has no host.
         */
        private fun isStartHost(uri: Uri): Boolean {
            val startUrl = this@ExternalLinkActivity.intent.getStringExtra(URL_EXTRA) ?: return false
            val startHost = Uri.parse(startUrl).host ?: return false
            return startHost.equals(uri.host, ignoreCase = true)
        }

        /**
         * Example: a URL with the query x=1 and a bundle holding k mapped to v becomes a URL with
         * x=1&k=v. Existing parameters are kept, so a key that is already present is added a
         * second time. The order of the added keys follows the bundle's key set.
         */
        fun addParametersToUrl(url: String, gameInfoBundleParams: Bundle): String {
            val builder = Uri.parse(url).buildUpon()
            for (key in gameInfoBundleParams.keySet()) {
                builder.appendQueryParameter(key, gameInfoBundleParams.getString(key))
            }
            return builder.build().toString()
        }
    }
    companion object {
        /**
         * On a press or a release, gives the view focus if it lacks it. Returning false lets the
         * WebView still handle the touch itself.
         */
        private fun onWebViewTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP -> if (!v.hasFocus()) {
                    v.requestFocus()
                }
            }
            return false
        }
        /**
         * Throws IllegalArgumentException for a blank URL or one that is neither http nor https,
         * so an intent is only ever built around a network URL.
         */
        private fun createIntent(context: Context, url: String, playerId: String?, appView: AppView): Intent {
            if (StringUtils.isBlank(url)) {
                throw IllegalArgumentException(BLANK_URL_MESSAGE.toString())
            }
            if (!URLUtil.isNetworkUrl(url)) {
                throw IllegalArgumentException(INVALID_URL_PREFIX + url + INVALID_URL_SUFFIX)
            }
            val intent = Intent(context, ExternalLinkActivity::class.java)
            intent.putExtra(URL_EXTRA, url)
            val extras = createExtras(context, playerId)
            intent.putExtra(NETFLIX_SUPPORT_ANDROID_V2_EXTRA, extras)
            // Stores the ordinal that getUiScreen reads back.
            intent.putExtra(sCloudSupportApp, appView.ordinal)
            return intent
        }
        private fun createExtras(context: Context, playerId: String?): Bundle {
            val bundle = Bundle()
            // The player id entry is added only when one is given; every other entry is always
            // written.
            if (playerId != null) {
                bundle.putString(PLAYER_ID_KEY, playerId)
            }
            bundle.putString(TOKEN_KEY, TOKEN_VALUE)
            bundle.putString(PACKAGE_NAME_KEY, context.applicationContext.packageName)
            bundle.putString(DEVICE_KEY, DeviceIdentityBase.buildDeviceString())
            bundle.putString(APPLICATION_ID_KEY, AppInfo.getAppIdentifier(context))
            bundle.putString(SOURCE_KEY, SOURCE_VALUE)
            bundle.putString(SDK_INT, Build.VERSION.SDK_INT.toString())
            return bundle
        }
        /**
         * An invalid URL throws in createIntent before anything starts. The session key is
         * attached to the intent before it is launched.
         */
        fun startActivity(activity: Activity, url: String, playerId: String? = null, appView: AppView, netflixActivityId: String) {
            val intent = createIntent(activity, url, playerId, appView)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            activity.startActivity(intent)
        }
        /**
         * This key is written by createIntent and read by onStart, onNewIntent and isStartHost.
         */
        private val URL_EXTRA = ScreenSettings.value("web.urlExtra")
        private val PLAYER_ID_KEY = AccountWebViewActivity.LOm("")
        private val sCloudSupportApp = AccountWebViewActivity.LOm("")
        private val TOKEN_KEY = AccountWebViewActivity.LOm("")
        private val PACKAGE_NAME_KEY = AccountWebViewActivity.LOm("")
        private val DEVICE_KEY = AccountWebViewActivity.LOm("")
        private val APPLICATION_ID_KEY = AccountWebViewActivity.LOm("")
        private val SOURCE_KEY = AccountWebViewActivity.LOm("")
        private val SDK_INT = AccountWebViewActivity.LOm("")
        private val BLANK_URL_MESSAGE = AccountWebViewActivity.LOm("")
        private val TOKEN_VALUE = AccountWebViewActivity.LOm("")
        private val INVALID_URL_PREFIX = AccountWebViewActivity.LOm("")
        private val INVALID_URL_SUFFIX = AccountWebViewActivity.LOm("")
        private val SOURCE_VALUE = AccountWebViewActivity.LOm("")
        private val NETFLIX_SUPPORT_ANDROID_V2_EXTRA = AccountWebViewActivity.LOm("")

        private val consoleLogTag = AccountWebViewActivity.LOm("")
        private val lineSeparator = AccountWebViewActivity.LOm("")
        private val sourceSeparator = AccountWebViewActivity.LOm("")

        private val errorLogTag = AccountWebViewActivity.LOm("")
        private val errorPrefix = AccountWebViewActivity.LOm("")
        private val errorCodeSeparator = AccountWebViewActivity.LOm("")
        private val descriptionSeparator = AccountWebViewActivity.LOm("")
        private val statusCodePrefix = AccountWebViewActivity.LOm("")
        private val logFormat = AccountWebViewActivity.LOm("")
        private val httpLogTag = AccountWebViewActivity.LOm("")
        private val bundleKey = AccountWebViewActivity.LOm("")
        private val overrideFailureMessage = AccountWebViewActivity.LOm("")
    }
}
