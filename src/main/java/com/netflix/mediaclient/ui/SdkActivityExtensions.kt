package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.res.Configuration
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.SystemMetrics

/** Loads the SDK's background image for the current orientation into the activity's window. */
fun Activity.setSDKBackground() {
    try {
        Glide.with(this)
            .load(
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    NetflixFragment.BG_LANDSCAPE_IMAGE_URL
                } else {
                    NetflixFragment.BG_IMAGE_URL
                }
            )
            .into(SystemMetrics.WindowBackgroundTarget(this))
    } catch (e: Exception) {
        Log.error(NetflixFragment.TAG, "setSDKBackground failed", e)
    }
}

/** Finishes every SDK activity still open, this one included. */
fun Activity.sendFinishNetflixActivitiesBroadcast() {
    NetflixActivityStateManager.finishAll()
    finish()
}
