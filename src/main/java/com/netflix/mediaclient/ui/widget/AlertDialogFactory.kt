/*
 * Turns an AlertDialogDescriptor into an UpdateDialog.Builder whose buttons run the descriptor's
 * Runnables. A positive button is always added, labelled with the system OK text when the
 * descriptor gives no label. A TwoButtonAlertDialogDescriptor adds a negative button as well. The
 * caller creates and shows the dialog from the returned builder.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import com.netflix.mediaclient.service.error.AlertDialogDescriptor

/** Builds the service dialogs from their descriptors; button actions run on the given handler. */
object AlertDialogFactory {

    /** A descriptor with a second (negative) button. */
    class TwoButtonAlertDialogDescriptor(
        title: String?,
        message: String?,
        positiveLabel: String?,
        positiveHandler: Runnable?,
        @JvmField val negativeLabel: String?,
        @JvmField val negativeHandler: Runnable?,
    ) : AlertDialogDescriptor(title, message, positiveLabel, positiveHandler)

    @JvmStatic
    fun createDialog(context: Context, handler: Handler?, descriptor: AlertDialogDescriptor): UpdateDialog.Builder {
        /**
         * Wraps an action so it is posted to the handler when one is given, and otherwise runs
         * directly in the click callback. A null action stays null, leaving a button that only
         * closes the dialog.
         */
        fun post(r: Runnable?) = r?.let { Runnable { if (handler != null) handler.post(it) else it.run() } }
        val builder = UpdateDialog.Builder(context)
        builder.setTitle(descriptor.title)
        builder.setMessage(descriptor.message)
        builder.buttons += Triple(DialogInterface.BUTTON_POSITIVE, descriptor.positiveLabel ?: context.getString(android.R.string.ok), post(descriptor.positiveHandler))
        if (descriptor is TwoButtonAlertDialogDescriptor) {
            builder.buttons += Triple(DialogInterface.BUTTON_NEGATIVE, descriptor.negativeLabel, post(descriptor.negativeHandler))
        }
        return builder
    }
}
