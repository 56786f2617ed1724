/*
 * Creates the ImageContext for an Activity, always as an ActivityImageContext.
 */
package app.image

import android.app.Activity

object ImageContextFactory {
  fun create(activity: Activity): ImageContext = ActivityImageContext(activity)
}
