/*
 * Shows dialogs and then walks the decor view's tree depth first, setting every descendant to
 * inherit its layout direction so the whole hierarchy follows its parent's direction. The walk
 * runs after show(), once the dialog's content views are in place.
 */
package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

object DialogHelper {
    /**
     * Shows the dialog and makes all views below its decor view inherit their layout direction.
     */
    @JvmStatic
    fun showRtl(dialog: Dialog): Dialog {
        dialog.show()
        (dialog.window?.decorView as? ViewGroup)?.let { inheritLayoutDirection(it) }
        return dialog
    }

    private fun inheritLayoutDirection(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            // Null children are skipped rather than stopping the walk.
            val child = group.getChildAt(i) ?: continue
            child.layoutDirection = View.LAYOUT_DIRECTION_INHERIT
            if (child is ViewGroup) {
                inheritLayoutDirection(child)
            }
        }
    }

    @JvmStatic
    fun AlertDialog.Builder.createRtlDialog(): Dialog =
        showRtl(create())
}
