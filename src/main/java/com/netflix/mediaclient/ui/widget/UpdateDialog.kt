package com.netflix.mediaclient.ui.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The dialog an activity shows for the service (errors, updates); one at a time. */
class UpdateDialog(context: Context) : AlertDialog(context) {

    class Builder(context: Context) : AlertDialog.Builder(context) {
        override fun create(): UpdateDialog {
            val built = super.create()
            return UpdateDialog(context).also { dialog ->
                dialog.setTitle(titleText)
                dialog.setMessage(messageText)
                buttons.forEach { (which, label, handler) -> dialog.setButton(which, label) { _, _ -> handler?.run() } }
                dialog.setCancelable(cancelable)
                built.dismiss()
            }
        }

        internal var titleText: CharSequence? = null
        internal var messageText: CharSequence? = null
        internal var cancelable = true
        internal val buttons = mutableListOf<Triple<Int, CharSequence?, Runnable?>>()

        override fun setTitle(title: CharSequence?): Builder = apply { titleText = title }
        override fun setMessage(message: CharSequence?): Builder = apply { messageText = message }
        override fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }
    }
}
