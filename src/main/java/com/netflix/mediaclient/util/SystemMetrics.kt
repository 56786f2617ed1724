/*
 * Holds two Glide targets that put a loaded Drawable on screen, one as a View's background and the
 * other as an Activity window's background.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.netflix.mediaclient.Log

class SystemMetrics {
    class ViewBackgroundTarget(@JvmField val view: View) :
        CustomTarget<Drawable>() {
        /**
         * The placeholder replaces the cleared drawable as the background.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            view.background = placeholder
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }
    }

    class WindowBackgroundTarget(@JvmField val activity: Activity) :
        CustomTarget<Drawable>() {

        private fun applyBackground(drawable: Drawable) {
            // Skips activities that are finishing or destroyed, since a load can complete after
            // the activity is gone.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.window.setBackgroundDrawable(drawable)
            }
        }

        /**
         * Left empty, so a cleared load keeps whatever window background was last set.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            try {
                // The drawable is applied on the UI thread; runOnUiThread runs it at once when
                // already on that thread and posts it otherwise.
                activity.runOnUiThread {
                    applyBackground(resource)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to set window background", e)
            }
        }

        companion object {
            private const val TAG = "SafeWindowBackgroundTarget"
        }
    }
}
