/*
 * Receives the broadcast that the system chooser sends through the IntentSender ShareActivity
 * attaches, turns its extras into a ShareResult and hands it to a callback kept in the companion
 * object. The callback is static because the system creates this receiver itself, so the companion
 * is how the result reaches the activity; ShareActivity sets it before launching the sheet and
 * clears it when finishing. On API 35+ the ChooserResult extra tells a copy from a selected
 * target; below that only the chosen component is read, so its absence counts as cancelled.
 */
package com.netflix.mediaclient.ui.sharing

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.chooser.ChooserResult
import androidx.core.content.IntentCompat
import com.netflix.mediaclient.Log

class ShareResultReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "nf_ShareResultReceiver"

        /**
         * Process-wide hook to the current ShareActivity instance; the setter only logs whether it
         * is being set or cleared.
         */
        var shareCallback: ((ShareResult) -> Unit)? = null
            set(value) {
                if (value == null) {
                    Log.d(TAG, "Clearing ShareResultReceiver callback")
                } else {
                    Log.d(TAG, "Setting ShareResultReceiver callback")
                }
                field = value
            }
    }

    override fun onReceive(context: Context, intent: Intent) {
        var shareResult: ShareResult
        if (Build.VERSION.SDK_INT >= 35) {
            val chooserResult = intent.getParcelableExtra(
                Intent.EXTRA_CHOOSER_RESULT, ChooserResult::class.java
            )
            shareResult = when (chooserResult?.type) {
                ChooserResult.CHOOSER_RESULT_COPY -> ShareResult.Copied
                ChooserResult.CHOOSER_RESULT_SELECTED_COMPONENT -> {
                    // A selection without a package name is still counted as Shared, under the
                    // placeholder "unknown".
                    val packageName = chooserResult?.selectedComponent?.packageName ?: run {
                        Log.w(
                            TAG,
                            "Received result of type CHOOSER_RESULT_SELECTED_COMPONENT with " +
                                "unexpectedly null package name. chooserResult.selectedComponent=" +
                                "${chooserResult?.selectedComponent}",
                        )
                        "unknown"
                    }
                    ShareResult.Shared(packageName)
                }
                else -> ShareResult.Cancelled
            }
        } else {
            val componentName = IntentCompat.getParcelableExtra(
                intent,
                Intent.EXTRA_CHOSEN_COMPONENT,
                ComponentName::class.java,
            )
            // Before API 35 a copy cannot be told apart, so anything without a chosen package
            // counts as Cancelled.
            shareResult = componentName?.packageName?.let {
                ShareResult.Shared(it)
            } ?: ShareResult.Cancelled
        }

        // invoke returns Unit, which is non-null, so the warning runs only when no callback is set
        // and the result is dropped.
        shareCallback?.invoke(shareResult) ?: Log.w(
            TAG,
            "ShareResultReceiver received result but callback unexpectedly null. Cannot invoke.",
        )
        // ShareActivity sets the callback before launching the share sheet, so a null callback
        // is unexpected here.
    }
}
