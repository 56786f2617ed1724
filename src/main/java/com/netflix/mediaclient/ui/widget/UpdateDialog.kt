/*
 * UpdateDialog.Builder records every setting in its own fields rather than in the base
 * AlertDialog.Builder. create then copies them onto a new UpdateDialog. Buttons come in two lists:
 * Runnable actions, which AlertDialogFactory fills, and DialogInterface listeners from
 * setPositiveButton and setNegativeButton. Settings are read only once, inside create, so they
 * must be made before it is called.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog

/** The dialog an activity shows for the service (errors, updates); one at a time. */
class UpdateDialog(context: Context) : AlertDialog(context) {

    class Builder(context: Context) : AlertDialog.Builder(context) {
        override fun create(): UpdateDialog {
            // super.create() sees none of the recorded settings, because the setters below store
            // them here instead of passing them to the base builder. That dialog is dismissed once
            // the new one is set up.
            val built = super.create()
            return UpdateDialog(context).also { dialog ->
                dialog.setTitle(titleText)
                dialog.setMessage(messageText)
                // Runnable buttons are applied first and listener buttons after, so when both
                // lists hold the same slot (for example BUTTON_POSITIVE), the listener button, set
                // later, replaces the earlier one.
                buttons.forEach { (which, label, handler) -> dialog.setButton(which, label) { _, _ -> handler?.run() } }
                listenerButtons.forEach { (which, label, listener) -> dialog.setButton(which, label, listener) }
                iconDrawable?.let { dialog.setIcon(it) }
                // When both a drawable and a resource id are set, the id is applied last and wins.
                if (iconId != 0) dialog.setIcon(iconId)
                contentView?.let { dialog.setView(it) }
                dialog.setCancelable(cancelable)
                built.dismiss()
            }
        }

        internal var titleText: CharSequence? = null
        internal var messageText: CharSequence? = null
        internal var cancelable = true
        /**
         * Each entry is (button slot, label, action). The list is internal so AlertDialogFactory
         * can append to it directly; a null action gives a button that only closes the dialog.
         */
        internal val buttons = mutableListOf<Triple<Int, CharSequence?, Runnable?>>()
        internal val listenerButtons = mutableListOf<Triple<Int, CharSequence?, DialogInterface.OnClickListener?>>()
        internal var iconId = 0
        internal var iconDrawable: Drawable? = null
        internal var contentView: View? = null

        override fun setTitle(title: CharSequence?): Builder = apply { titleText = title }
        override fun setMessage(message: CharSequence?): Builder = apply { messageText = message }
        override fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }
        /**
         * Resource ids are resolved to text through the builder's context at once, so only text is
         * stored.
         */
        override fun setTitle(titleId: Int): Builder = setTitle(context.getText(titleId))
        override fun setMessage(messageId: Int): Builder = setMessage(context.getText(messageId))
        override fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            apply { listenerButtons += Triple(DialogInterface.BUTTON_POSITIVE, text, listener) }
        override fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder = setPositiveButton(context.getText(textId), listener)
        override fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            apply { listenerButtons += Triple(DialogInterface.BUTTON_NEGATIVE, text, listener) }
        override fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder = setNegativeButton(context.getText(textId), listener)
        override fun setIcon(iconId: Int): Builder = apply { this.iconId = iconId }
        override fun setIcon(icon: Drawable?): Builder = apply { iconDrawable = icon }
        /**
         * Inflated with no parent, so the root's layout params from the XML are not applied.
         */
        override fun setView(layoutResId: Int): Builder = setView(LayoutInflater.from(context).inflate(layoutResId, null))
        override fun setView(view: View?): Builder = apply { contentView = view }
    }
}
