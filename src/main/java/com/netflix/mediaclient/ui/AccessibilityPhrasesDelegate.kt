/*
 * Adds a custom label for the click action and a hint text to a view's accessibility node, and
 * skips each one that is null.
 */
package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityPhrasesDelegate(private val actionLabel: String?, private val hintText: String?) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val str = actionLabel
        if (str != null) {
            // Action id 16 is AccessibilityNodeInfoCompat.ACTION_CLICK, so accessibility services
            // present actionLabel as the description of the click action.
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, str))
        }
        val str2 = hintText
        if (str2 != null) {
            info.setHintText(str2)
        }
    }
}
