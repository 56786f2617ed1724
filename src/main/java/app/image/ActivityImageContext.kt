/*
 * Wraps an Activity as an ImageContext; loading the companion object assigns a decoded message
 * string.
 */
package app.image

import android.app.Activity

class ActivityImageContext(val activity: Activity) : ImageContext {
  companion object {
    // Message for the constructor's null check.
    @JvmStatic private lateinit var nullMessage: String

    @JvmStatic
    fun initNullMessage(rerun: Boolean) {
      // Passing true repeats the assignment once through a nested call with false.
      if (rerun) {
        initNullMessage(false)
      }
      ActivityImageContext.nullMessage = StringCipher.decode("")
    }

    init {
      initNullMessage(false)
    }
  }
}
