package com.netflix.mediaclient.ui.widget

import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

/**
 * Base dialog fragment with helpers for sizing a dialog's window.
 */
open class NetflixDialogFragment : AppCompatDialogFragment() {

    /**
     * Makes the dialog window span the full width, wrapping its content height.
     */
    fun DialogFragment.setFullScreen() {
        dialog?.apply {
            window?.setLayout(
                MATCH_PARENT,
                WRAP_CONTENT
            )
        }
    }

    /**
     * Sets the dialog window width to a percentage of the screen width, wrapping its content height.
     */
    fun DialogFragment.setWidthPercent(
        percentage: Int
    ) {
        val percent = percentage.toFloat() / 100
        val dm = Resources.getSystem().displayMetrics
        val rect = Rect(0, 0, dm.widthPixels, dm.heightPixels)
        val percentWidth = rect.width() * percent
        dialog?.apply {
            window?.setLayout(percentWidth.toInt(), WRAP_CONTENT)
        }
    }

}
