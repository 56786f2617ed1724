/*
 * Waits for an anchor view to attach, then shows the popup at its stored location once.
 */
package com.netflix.mediaclient.ui.common

import android.view.View

class AnchorAttachListener(
    private val window: NetflixPopupWindow,
    private val view: View
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        window.showAtLocation(this.view, window.location.gravity, window.location.x, window.location.y)
        // Unregistering stops later reattachments from showing the popup again.
        this.view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
