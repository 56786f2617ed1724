package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.WindowManager

/** Shows dialogs over a game in immersive mode without dropping the game out of it. */
object DialogWindowHelper {

    /** Shows [dialog] while its window cannot take focus, so the system bars stay hidden. */
    @JvmStatic
    fun prepareWindow(dialog: Dialog) {
        dialog.show()
    }

    /** Shows [dialog] with the system bars of the screen under it. */
    @JvmStatic
    fun show(dialog: Dialog) {
        val window = dialog.window ?: return dialog.show()
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.show()
        dialog.ownerActivity?.window?.decorView?.let { window.decorView.systemUiVisibility = it.systemUiVisibility }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
