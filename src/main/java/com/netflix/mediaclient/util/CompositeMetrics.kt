/*
 * Gathers window and display facts for an Activity: it finds the Activity behind a wrapped
 * Context, reads window bounds, hides the system bars, and reads cutout, system-bar and
 * navigation-bar insets. The inset readers take them from the decor view's root insets, which
 * Android supplies only once the view is attached to a window, so they return null before that.
 * The safeInset helpers turn a null cutout into 0, so getDisplayCutout's result can be passed
 * straight to them.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object CompositeMetrics {

    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var currentContext: Context = context
        // Walks down the chain of base contexts; a base that is not a ContextWrapper ends the
        // loop, so an Application or Service context yields null.
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) return currentContext
            currentContext = currentContext.baseContext
        }
        return null
    }

    @JvmStatic
    fun getWindowBounds(activity: Activity): android.graphics.Rect {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds
        } else {
            // Before API 30 the Rect always starts at 0,0 and is sized from the resources' display
            // metrics rather than from the window itself.
            val metrics: DisplayMetrics = activity.resources.displayMetrics
            android.graphics.Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
    }

    @JvmStatic
    fun hideSystemBars(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Requests that the window extend into short-edge cutouts, but only on API 30 and up.
            activity.window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // Hidden bars come back briefly on a swipe from the screen edge and then hide again on
        // their own.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    @JvmStatic
    fun getAppIcon(context: Context): Int {
        return context.applicationInfo.icon
    }

    @JvmStatic
    fun getAppIconDrawable(context: Context): Drawable {
        return context.applicationInfo.loadIcon(context.packageManager)
    }

    @JvmStatic
    fun getDisplayCutout(activity: Activity): DisplayCutoutCompat? {
        return activity.window.decorView.rootWindowInsets?.let {
            WindowInsetsCompat.toWindowInsetsCompat(it).displayCutout
        }
    }

    fun safeInsetRight(displayCutoutCompat: DisplayCutoutCompat?): Int {
        return displayCutoutCompat?.safeInsetRight ?: 0
    }

    fun safeInsetTop(displayCutoutCompat: DisplayCutoutCompat?): Int {
        return displayCutoutCompat?.safeInsetTop ?: 0
    }

    fun safeInsetLeft(displayCutoutCompat: DisplayCutoutCompat?): Int {
        return displayCutoutCompat?.safeInsetLeft ?: 0
    }

    fun safeInsetBottom(displayCutoutCompat: DisplayCutoutCompat?): Int {
        return displayCutoutCompat?.safeInsetBottom ?: 0
    }

    @JvmStatic
    fun getSystemBarsInsets(activity: Activity): Insets? {
        val decorView = activity.window.decorView
        return decorView.rootWindowInsets?.let {
            WindowInsetsCompat.toWindowInsetsCompat(it, decorView)
                .getInsets(WindowInsetsCompat.Type.systemBars())
        }
    }

    @JvmStatic
    fun getNavigationBarsInsets(activity: Activity): Insets? {
        val decorView = activity.window.decorView
        return decorView.rootWindowInsets?.let {
            WindowInsetsCompat.toWindowInsetsCompat(it, decorView)
                .getInsets(WindowInsetsCompat.Type.navigationBars())
        }
    }
}
