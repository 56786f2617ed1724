package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.ViewCompat

/** Gives a view the phrases accessibility services read for its click action and hint. */
object AccessibilityUtils {
    fun View.modifyAccessibilityPhrases(clickActionPhrase: String? = null, hintText: String? = null) {
        ViewCompat.setAccessibilityDelegate(this, AccessibilityPhrasesDelegate(clickActionPhrase, hintText))
    }
}
