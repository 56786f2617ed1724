/*
 * Shows the system share sheet for a message and URL passed in the launch intent, decides whether
 * the user shared to an app, copied the text or cancelled, and reports that outcome with its
 * latency and transaction id before finishing after a short delay. The sheet is opened once, on
 * the first window focus, and the launch state, config, start time, transaction id and launch-time
 * clip survive recreation through the saved state bundle. A result can arrive on two paths: the
 * ShareResultReceiver callback and the activity result. Whichever reaches reportResult first sets
 * shareResult, and the activity-result path then skips reporting again but still finishes the
 * activity.
 */
package com.netflix.mediaclient.ui.sharing

import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.netflix.games.internal.CompositeMetrics
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.sharing.ShareReporter
import com.netflix.games.sharing.ShareReporterImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.CpuMetrics
import com.netflix.mediaclient.util.ShareContent
import kotlin.properties.Delegates

class ShareActivity : AppCompatActivity() {

    /**
     * Set by reportResult, so a non-null value means this share has already been reported;
     * handleActivityResult checks it to avoid a second report, and finishWithTransition clears it.
     */
    private var shareResult: ShareResult? = null
    /**
     * Primary clip captured at launch on API 30 and lower; stays null on API 31+ or when the
     * clipboard was empty, and is kept in the saved state so the comparison still works after
     * recreation.
     */
    private var copiedClip: ClipData? = null

    /**
     * Registered in onCreate on every creation, because the ActivityResult API needs registration
     * before the activity is started, and so a result delivered after recreation still reaches
     * handleActivityResult.
     */
    private lateinit var shareLauncher: ActivityResultLauncher<Intent>
    /**
     * Stops onWindowFocusChanged from opening the sheet twice; it is set even when the intent
     * lacks the config, and it is restored from saved state so a recreated activity does not
     * reopen the sheet.
     */
    private var launched = false
    private lateinit var shareConfig: ShareModalConfig

    private val reporter: ShareReporter = ShareReporterImpl()

    /**
     * Reading this before it is assigned throws IllegalStateException; it is assigned together
     * with shareConfig, both on launch and on restore.
     */
    private var startTime by Delegates.notNull<Long>()
    /**
     * An empty value means no id was passed in; transactionIdOrFallback swaps in a marker for
     * reports.
     */
    private var transactionId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        shareLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(result)
        }

        // Message and URL are only saved once shareConfig was initialized, so both being present
        // means a launch went through and the other fields were saved with them.
        if (savedInstanceState != null) {
            launched = savedInstanceState.getBoolean(STATE_LAUNCHED)
            val message = savedInstanceState.getString(STATE_SHARE_MESSAGE)
            val url = savedInstanceState.getString(STATE_SHARE_URL)
            if (message != null && url != null) {
                shareConfig = ShareModalConfig(message, url)
                startTime = savedInstanceState.getLong(STATE_START_TIME)
                transactionId = savedInstanceState.getString(STATE_TRANSACTION_ID) ?: ""
                copiedClip = BundleCompat.getParcelable(savedInstanceState, STATE_COPIED_CLIP, ClipData::class.java)
                // The companion callback still holds a lambda bound to the previous instance;
                // pointing it at this one routes later receiver results here.
                ShareResultReceiver.shareCallback = { shareResult -> handleShareResult(shareResult) }
            }
        }
    }

    /**
     * The config-related fields are written only when shareConfig is initialized, which also
     * guarantees startTime has a value and the notNull delegate is not read unset.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_LAUNCHED, launched)
        if (::shareConfig.isInitialized) {
            outState.putString(STATE_SHARE_MESSAGE, shareConfig.message)
            outState.putString(STATE_SHARE_URL, shareConfig.url)
            outState.putLong(STATE_START_TIME, startTime)
            outState.putString(STATE_TRANSACTION_ID, transactionId)
            outState.putParcelable(STATE_COPIED_CLIP, copiedClip)
        }
    }

    /**
     * Any focus change after the first launch attempt, or any loss of focus, returns right away;
     * launched is set before the config check so a failed attempt is not retried either.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (launched || !hasFocus) {
            return
        }
        launched = true

        // Capture the current clip before launching the share sheet, so that on API 30 and lower
        // a later change of the clipboard can be detected when the share sheet returns.
        val clipboard = if (Build.VERSION.SDK_INT >= 31) {
            // On API 31+ the copied state comes from the result code, so the clip isn't needed.
            null
        } else {
            ContextCompat.getSystemService(this, ClipboardManager::class.java)
        }
        // Null on API 31+ or when the clipboard holds nothing.
        copiedClip = clipboard?.primaryClip

        val config = intent.getStringExtra(EXTRA_SHARE_MESSAGE)
        val shareUrl = intent.getStringExtra(EXTRA_SHARE_URL)
        // Defaulting to the current time makes the latency reported for a missing config close to
        // zero, e.g. start 5000 and now 5003 gives 3.
        val startTimeExtra = intent.getLongExtra(EXTRA_START_TIME, CompositeMetrics.clock.currentTime())
        val intentTransactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID)
        // Either extra missing means there is nothing to share: the failure is reported with a
        // null result and the message, then the activity finishes.
        if (config == null || shareUrl == null) {
            val errorMessage =
                "Failed to read ShareModalConfig from ShareActivity intent. " +
                "Received: shareMessage=$config, shareUrl=$shareUrl"
            Log.w(TAG, errorMessage)
            reporter.report(
                null,
                errorMessage,
                CompositeMetrics.clock.currentTime() - startTimeExtra,
                intentTransactionId ?: transactionIdOrFallback(),
            )
            finishWithTransition()
            return
        }

        shareConfig = ShareModalConfig(config, shareUrl)
        startTime = startTimeExtra
        transactionId = intentTransactionId ?: ""

        Log.d(TAG, "Launching share sheet with config $shareConfig")

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                ShareContent.shareText(shareConfig),
            )
        }

        // With no preview URI the intent carries only text, with no clip data and no read grant.
        val sharePreviewUri = ShareContent.previewUri(applicationContext)
        if (sharePreviewUri != null) {
            // Attach the preview image as clip data of the share intent.
            shareIntent.clipData = ClipData.newUri(
                applicationContext.contentResolver,
                "sharePreview",
                sharePreviewUri,
            )
            // This is needed so that the share target can read the image
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // The IntentSender makes the platform broadcast the chooser outcome to
        // ShareResultReceiver; FLAG_MUTABLE lets the system fill in the result extras, and
        // requestCode 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on each launch.
        val chooser = Intent.createChooser(
            shareIntent,
            /* title = */ null,
            PendingIntent.getBroadcast(
                applicationContext,
                /* requestCode = */ 0,
                Intent(applicationContext, ShareResultReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            ).intentSender,
        )
        // Set before launching so a broadcast sent while the sheet is open finds this instance.
        ShareResultReceiver.shareCallback = { shareResult -> handleShareResult(shareResult) }
        // If the launch throws, the error is reported with the latency so far and the activity
        // finishes without waiting for a result.
        try {
            shareLauncher.launch(chooser)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to launch share sheet", e)
            val shareLatency = CompositeMetrics.clock.currentTime() - startTime
            // e.localizedMessage may be null.
            reporter.report(
                null,
                e.localizedMessage ?: "Failed to launch share sheet: $e",
                shareLatency,
                transactionIdOrFallback(),
            )
            finishWithTransition()
        }
    }

    /**
     * Clearing the callback keeps later broadcasts from reporting into this finishing instance.
     * The delay is config_mediumAnimTime times the transition scale, truncated: e.g. 400 ms at
     * scale 0.5 gives 200 ms, and scale 0 finishes on the next handler pass.
     */
    private fun finishWithTransition() {
        // Reset the callback, as this Activity will finish shortly.
        ShareResultReceiver.shareCallback = null
        shareResult = null
        // Block touches and focus on the window until the Activity finishes.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        )
        // Finish after the medium animation time, scaled by the user's transition animation scale.
        val animScale = Settings.Global.getFloat(
            contentResolver,
            Settings.Global.TRANSITION_ANIMATION_SCALE,
            1.0f,
        )
        val duration = (
            resources.getInteger(android.R.integer.config_mediumAnimTime) * animScale
            ).toLong()
        CpuMetrics.handler.postDelayed({ finish() }, duration)
    }

    /**
     * Records the result before reporting so handleActivityResult can tell it was handled; latency
     * is now minus startTime, e.g. 4500 - 1000 = 3500.
     */
    private fun reportResult(shareResult: ShareResult) {
        this.shareResult = shareResult
        val shareLatency = CompositeMetrics.clock.currentTime() - startTime
        reporter.report(
            shareResult,
            /* errorMessage = */ null,
            shareLatency,
            transactionIdOrFallback(),
        )
    }

    /**
     * Runs from the receiver callback and only reports; finishing is left to handleActivityResult
     * when the sheet returns.
     */
    private fun handleShareResult(shareResult: ShareResult) {
        Log.i(TAG, "Received share result from ShareResultReceiver, handling")
        reportResult(shareResult)
    }

    private fun transactionIdOrFallback(): String {
        // A marker value makes a missing transaction id easy to spot.
        return transactionId.ifEmpty { "failed-to-relay-start-transaction-id" }
    }

    /**
     * Decides the outcome in order: a chosen component in the result data means Shared; otherwise
     * API 31+ uses the result code; otherwise the clipboard is compared with its launch-time
     * state. The activity finishes on every path, including when the result was already reported.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (shareResult != null) {
            Log.d(TAG, "Received share result from ActivityResult $result but already handled by ShareResultReceiver, skipping ")
        } else {
            Log.d(TAG, "Received share result from ActivityResult $result, handling")
            // The result data may be null.
            val componentName = result.data?.let {
                IntentCompat.getParcelableExtra(it, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
            }
            val shareResult: ShareResult
            val packageName = componentName?.packageName
            if (packageName != null) {
                // The result data reports the app that was selected.
                shareResult = ShareResult.Shared(packageName)
            } else if (Build.VERSION.SDK_INT >= 31) {
                // On API 31+ an OK result without a chosen component is treated as a copy.
                shareResult = if (result.resultCode == RESULT_OK) ShareResult.Copied else ShareResult.Cancelled
            } else {
                // Example: clip timestamp 100 at launch, 250 now, current text equal to the share
                // text gives Copied; an unchanged timestamp, or a change to other text, gives
                // Cancelled.
                val clipboardManager = ContextCompat.getSystemService(this, ClipboardManager::class.java)
                val currentClip = clipboardManager?.primaryClip

                // The user copied if the clipboard changed since the share sheet was launched
                // and now holds the share text.
                val didUserCopy = copiedClip?.description?.timestamp != currentClip?.description?.timestamp &&
                    currentClip?.getItemAt(0)?.text?.toString() == ShareContent.shareText(shareConfig)

                shareResult = if (didUserCopy) ShareResult.Copied else ShareResult.Cancelled
            }
            reportResult(shareResult)
        }
        finishWithTransition()
    }

    /**
     * Keys for the launch intent extras and the saved state bundle; launch writes the extras that
     * onWindowFocusChanged reads back.
     */
    companion object {
        private const val TAG = "nf_ShareActivity"
        private const val EXTRA_SHARE_MESSAGE = "share_message"
        private const val EXTRA_SHARE_URL = "share_url"
        private const val EXTRA_TRANSACTION_ID = "share_transaction_id"
        private const val EXTRA_START_TIME = "share_start_time"
        private const val STATE_LAUNCHED = "state_launched"
        private const val STATE_SHARE_MESSAGE = "state_share_message"
        private const val STATE_SHARE_URL = "state_share_url"
        private const val STATE_START_TIME = "state_start_time"
        private const val STATE_TRANSACTION_ID = "state_transaction_id"
        private const val STATE_COPIED_CLIP = "state_copied_clip"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, which the
         * platform otherwise rejects.
         */
        fun launch(
            context: Context,
            config: ShareModalConfig,
            startTime: Long,
            transactionId: String,
        ) {
            val intent = Intent(context, ShareActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_SHARE_MESSAGE, config.message)
                putExtra(EXTRA_SHARE_URL, config.url)
                putExtra(EXTRA_START_TIME, startTime)
                putExtra(EXTRA_TRANSACTION_ID, transactionId)
            }
            context.startActivity(intent)
        }
    }
}
