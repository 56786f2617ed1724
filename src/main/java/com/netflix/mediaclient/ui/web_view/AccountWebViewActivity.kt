/*
 * Shows an account web page in the web view inherited from ExternalLinkActivity, reports EndUiFlow
 * as its result and accountSettings as its screen, and lets page script close it through an
 * injected bridge object. The companion checks a URL, stores it in an intent extra along with a
 * session key, and starts the activity. The messages and the extra key it uses are filled in by
 * decode when the companion initializes, so buildIntent relies on loadStrings having run. decode
 * builds a shared table on its first call.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import codec.BaseCodec
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.util.StringUtils

open class AccountWebViewActivity : ExternalLinkActivity() {
  override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

  override fun getUiScreen(): AppView = AppView.accountSettings

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Page script reaches exit through this object, under the name returned by decode.
    binding.externalWebView.addJavascriptInterface(
      ResponseToastJSBridge(),
      decode("")
    )
  }

  inner class ResponseToastJSBridge {
    @JavascriptInterface
    fun exit() {
      // Calls to exit after finishing has begun are ignored.
      if (!isFinishing) {
        finish()
      }
    }
  }

  companion object Companion : BaseCodec(decode("")) {
    fun LOm(s: String): String = decode(s)
    private lateinit var urlErrorSuffix: String
    private lateinit var emptyUrlMessage: String
    private lateinit var invalidUrlPrefix: String
    private lateinit var urlExtraKey: String
    private lateinit var sessionKeyCheckMessage: String
    private lateinit var activityCheckMessage: String

    init {
      loadStrings(false)
    }

    // Decodes the strings the companion uses
    fun loadStrings(reload: Boolean) {
      if (reload) {
        loadStrings(false)
      }
      activityCheckMessage = decode("")
      urlErrorSuffix = decode("")
      sessionKeyCheckMessage = decode("")
      emptyUrlMessage = decode("")
      urlExtraKey = decode("")
      invalidUrlPrefix = decode("")
    }

    private fun buildIntent(context: Context, url: String): Intent {
      // Blank input is rejected here first, so it gets the empty-URL message rather than the
      // invalid-URL one.
      if (StringUtils.isBlank(url)) {
        throw IllegalArgumentException(emptyUrlMessage)
      }
      if (!URLUtil.isNetworkUrl(url)) {
        throw IllegalArgumentException(invalidUrlPrefix + url + urlErrorSuffix)
      }
      val intent = Intent(context, AccountWebViewActivity::class.java)
      intent.putExtra(urlExtraKey, url)
      return intent
    }

    fun startActivity(
      activity: Activity,
      url: String,
      netflixActivitySessionKey: String
    ) {
      // buildIntent throws on a bad URL, so nothing is started in that case.
      val intent = buildIntent(activity, url)
      NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
      activity.startActivity(intent)
    }
  }
}

/**
 * Null until the first decode call, then shared by every later call.
 */
var decodeTable: CharArray? = null

// Decodes a string by XOR against a lazily generated table
fun decode(s: String): String {
  if (decodeTable == null) {
    decodeTable = CharArray(32767)
    var i3 = 3
    for (i2 in 0..32766) {
      // The sum is non-negative, so each table entry lies in 0..62.
      i3 = (i3 + (i3 xor i2) + 121) % 63
      decodeTable!![i2] = i3.toChar()
    }
  }
  val charArray = CharArray(s.length)
  val charArray2 = s.toCharArray()
  var i = 0
  while (i < s.length) {
    // charArray starts as all zero chars, so each output char equals the input char XORed with the
    // table entry at the same index.
    charArray[i] = (charArray[i].code + (charArray2[i].code xor decodeTable!![i].code)).toChar()
    i++
  }
  return String(charArray)
}
