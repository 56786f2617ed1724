package app.lifecycle

import android.app.Activity

/**
 * Told of each activity that comes to the front.
 */
fun interface ActivityCallback {
    fun onActivity(activity: Activity)
}
