package com.netflix.mediaclient.ui

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** Gives a view the phrases accessibility services read for its click action and hint. */
object AccessibilityUtils {
    fun View.modifyAccessibilityPhrases(clickActionPhrase: String? = null, hintText: String? = null) {
        ViewCompat.setAccessibilityDelegate(this, AccessibilityPhrasesDelegate(clickActionPhrase, hintText))
    }

    /** The role a view is announced as, by the widget class whose role it takes. */
    enum class RoleDescription(val className: String) {
        BUTTON(Button::class.java.name)
    }

    /** Has accessibility services announce the view in the given role. */
    fun setAccessibilityRoleDescription(view: View, role: RoleDescription) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = role.className
            }
        })
    }
}
