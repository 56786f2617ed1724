/*
 * Shows a popup pinned to one screen corner over an activity's content view, and closes it when
 * that activity finishes or is destroyed. show registers application-wide lifecycle callbacks
 * once, records which activity it targets, computes the offset through PopupWindowLocation from
 * gravity, margins, display cutout and system bar insets, asks the subclass to build its content,
 * then shows at once or after the content view attaches. dismiss unregisters the callbacks and
 * clears the flag, so the next show registers them again.
 */
package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.graphics.Insets
import androidx.core.view.DisplayCutoutCompat
import app.lifecycle.ActivityLifecycleAdapter
import com.netflix.mediaclient.util.CompositeMetrics
import com.netflix.nfgsdk.R

/**
 * For showing popup window anchored at a corner of the screen, the TOP | RIGHT one by default
 */
abstract class NetflixPopupWindow(private val context: Context) : PopupWindow() {
    private val application = context.applicationContext as Application

    /**
     * Last computed position; stays NONE until show runs, and becomes NONE again for any gravity
     * that is not one of the four corners.
     */
    protected var popupWindowLocation = PopupWindowLocation.NONE
    val location: PopupWindowLocation get() = popupWindowLocation

    /**
     * Identifies the activity passed to show; the callbacks compare hash codes instead of keeping
     * a reference to the Activity.
     */
    private var activityHashCode = -1

    /**
     * Prevents registering the same callbacks object twice across repeated show calls; only
     * dismiss resets it.
     */
    private var isCallbacksRegistered = false

    private val applicationLifecycleCallbacks = object : ActivityLifecycleAdapter() {
        override fun onActivityPaused(activity: Activity) {
            // A pause alone, such as another activity covering this one, leaves the popup up; it
            // is dismissed early only when the pause is part of finishing.
            if (activity.isFinishing && activity.hashCode() == activityHashCode) {
                dismiss()
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity.hashCode() == activityHashCode) {
                dismiss()
            }
        }
    }

    /**
     * Non-focusable, so the popup does not take focus or key input from the activity beneath it.
     */
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        animationStyle = R.style.SdkNotificationAnimation
    }

    /**
     * Dismiss the popup window.
     */
    override fun dismiss() {
        // Runs before super.dismiss so that every exit path, including the lifecycle callbacks,
        // stops listening for activity events.
        application.unregisterActivityLifecycleCallbacks(applicationLifecycleCallbacks)
        isCallbacksRegistered = false
        super.dismiss()
    }

    /** Takes the popup away; subclasses may animate their content out first. */
    protected fun hide() {
        dismiss()
    }

    protected open fun getVerticalMargin(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)
    }

    /**
     * Receives the gravity so an override can pick a different margin per side; the default
     * ignores it.
     */
    open fun getHorizontalMargin(gravity: Int): Int {
        return context.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)
    }


    /**
     * Called by show after the location is computed and before the window is shown, with the
     * activity as the context.
     */
    protected abstract fun updateContentView(context: Context)

    fun show(activity: Activity, gravity: Int = Gravity.TOP or Gravity.RIGHT) {
        if (!isCallbacksRegistered) {
            application.registerActivityLifecycleCallbacks(applicationLifecycleCallbacks)
            isCallbacksRegistered = true
            activityHashCode = activity.hashCode()
        }
        popupWindowLocation = PopupWindowLocation.createLocationWithMarginAndCutout(
            gravity,
            getVerticalMargin(),
            getHorizontalMargin(gravity),
            CompositeMetrics.getDisplayCutout(activity),
            CompositeMetrics.getSystemBarsInsets(activity)
        )
        updateContentView(activity)
        // Set again outside the registration guard, so a later show with another activity
        // retargets the callbacks to the newest one.
        activityHashCode = activity.hashCode()
        // Throws if the activity has no content view; that view is the anchor whose window token
        // showAtLocation needs.
        val view = activity.requireViewById<View>(android.R.id.content)
        if (view.isAttachedToWindow) {
           showAtLocation(
                view,
                popupWindowLocation.gravity,
                popupWindowLocation.x,
                popupWindowLocation.y
            )
        } else {
            // Defer showing until the content view is attached
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    showAtLocation(
                        view,
                        popupWindowLocation.gravity,
                        popupWindowLocation.x,
                        popupWindowLocation.y
                    )
                    // Removed after the first attach so the popup is shown only once per show
                    // call.
                    view.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    data class PopupWindowLocation(
        var gravity: Int, var x: Int, var y: Int
    ) {
        companion object {
            /**
             * Sentinel with gravity, x and y all set to -1.
             */
            val NONE = PopupWindowLocation(-1, -1, -1)
            fun createLocationWithMarginAndCutout(
                gravity: Int,
                verticalMargin: Int,
                horizontalMargin: Int,
                displayCutoutCompat: DisplayCutoutCompat?,
                systemBarsInset: Insets?
            ): PopupWindowLocation {
                // x and y are offsets from the edges named by the gravity, each being margin plus
                // the larger of cutout safe inset and system bar inset. Example for TOP|RIGHT with
                // both margins 16, right insets 0, cutout top 80 and bar top 60: x = 16 + 0 = 16
                // and y = 16 + 80 = 96.
                return when (gravity) {
                    Gravity.TOP or Gravity.LEFT -> PopupWindowLocation(
                        gravity,
                        horizontalMargin + CompositeMetrics.safeInsetLeft(displayCutoutCompat).coerceAtLeast(
                            systemBarsInset?.left ?: 0
                        ),
                        verticalMargin + CompositeMetrics.safeInsetTop(displayCutoutCompat).coerceAtLeast(
                            systemBarsInset?.top ?: 0
                        )
                    )
                    Gravity.TOP or Gravity.RIGHT -> PopupWindowLocation(
                        gravity,
                        horizontalMargin + CompositeMetrics.safeInsetRight(displayCutoutCompat).coerceAtLeast(
                            systemBarsInset?.right ?: 0
                        ),
                        verticalMargin + CompositeMetrics.safeInsetTop(displayCutoutCompat).coerceAtLeast(
                            systemBarsInset?.top ?: 0
                        )
                    )
                    Gravity.BOTTOM or Gravity.LEFT -> PopupWindowLocation(
                        gravity,
                        horizontalMargin + CompositeMetrics.safeInsetLeft(displayCutoutCompat).coerceAtLeast(
                            systemBarsInset?.left ?: 0
                        ),
                        verticalMargin + CompositeMetrics.safeInsetBottom(displayCutoutCompat).coerceAtLeast(
                            systemBarsInset?.bottom ?: 0
                        )
                    )
                    Gravity.BOTTOM or Gravity.RIGHT -> PopupWindowLocation(
                        gravity,
                        horizontalMargin + CompositeMetrics.safeInsetRight(displayCutoutCompat).coerceAtLeast(
                            systemBarsInset?.right ?: 0
                        ),
                        verticalMargin + CompositeMetrics.safeInsetBottom(displayCutoutCompat).coerceAtLeast(
                            systemBarsInset?.bottom ?: 0
                        )
                    )
                    else -> NONE
                }
            }
        }
    }
}
