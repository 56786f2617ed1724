/*
 * Error screen that reads an error from the launching intent's extras and, when its status code is
 * negative, hosts an SdkErrorFragment and stores that code in preferences; any other code is
 * logged and the activity finishes. The fragment's callbacks map to finishing, retrying auth,
 * opening the Play Store or killing the app. The companion launches the screen in a new task and
 * keeps the last stored error code.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.lifecycle.ErrorType2
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NestedRecordAdapter
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.nfgsdk.R

class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {
  private val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

  override fun getNetflixActivityName() = netflixActivityName

  override fun getNetflixActivityResult() = NetflixActivityResult.EndUiFlow
  override fun getUiScreen() = AppView.errorDialog

  /**
   * Sending the task to the back keeps this screen in place instead of finishing it.
   */
  override fun onBackPressed() {
    // Minimize the app instead
    moveTaskToBack(true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Get error code
    val lastErrorCodeValue = getLastErrorCodeValue(this)
    // Missing extras become an empty Bundle, so parsing always receives a non-null bundle along
    // with the stored last code.
    val error: ErrorType2 = NestedRecordAdapter.fromBundle(intent.extras ?: Bundle(), lastErrorCodeValue)

    // Only show the dialog if the error code is valid (negative value).
    if (error.statusCode.value < 0) {
      setContentView(R.layout.sdk_error_activity)

      supportFragmentManager
          .beginTransaction()
          .replace(R.id.container, SdkErrorFragment.newInstance(error), "")
          .commitNow()

      // Saved only after an error is shown, so the next launch reads this code.
      putLastErrorCodeValue(this, error.statusCode)
    } else {
      Log.error("", "")
      finish()
    }
  }

  override fun onFinish() {
    finish()
  }

  override fun onGoPlayStoreAndRetry() {
    goPlayStoreAndCheckAuth()
  }

  override fun onKillApp(reason: String) {
    killApp(reason)
  }

  override fun onRetry() {
    doCheckAuth()
  }

  companion object {
    const val TAG = ""

    private var xorKeyTable: CharArray? = null
    @JvmStatic
    fun decodeString(string: String): String {
      // The table is built once on the first call and reused; each entry is derived from the one
      // before it, starting from 3.
      if (xorKeyTable == null) {
        xorKeyTable = CharArray(32767)
        var previousKey = 3
        for (i in xorKeyTable!!.indices) {
          previousKey = (previousKey + (previousKey xor i) + 99) % 63
          xorKeyTable!![i] = previousKey.toChar()
        }
      }

      val decodedCharArray = CharArray(string.length)
      val encodedCharArray = string.toCharArray()
      // Inputs must be at most 32767 characters long, the size of the table.
      for (i in 0 until string.length) {
        // XOR with the same table entry is its own inverse, so applying this function twice
        // returns the input.
        decodedCharArray[i] = (encodedCharArray[i].code xor xorKeyTable!![i].code).toChar()
      }
      return String(decodedCharArray)
    }

    private val lastErrorCodeKey = decodeString("")

    fun getLastErrorCodeValue(context: Context): Int {
      // Defaults to -2 when no error code has been stored
      return PrefsHelper.getInt(context, lastErrorCodeKey, -2)
    }

    fun putLastErrorCodeValue(context: Context, statusCode: StatusCode): Boolean {
      return PrefsHelper.putInt(context, lastErrorCodeKey, statusCode.value)
    }

    /** Start Netflix error activity with the given extras. */
    fun startSdkErrorActivity(
        context: Context,
        extras: Bundle?,
        netflixActivitySessionKey: String) {
      val intent = Intent(context, SdkErrorActivity::class.java)

      // Always start the error activity in a new task.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

      NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
      // With null extras nothing is added, and onCreate then parses an empty Bundle.
      if (extras != null) intent.putExtras(extras)

      context.startActivity(intent)
    }
  }
}
