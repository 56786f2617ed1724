/*
 * Writes each WebView JavaScript console message to the debug log with its line number and source
 * id. Returning true marks the message as handled by this client.
 */
package com.netflix.mediaclient.ui.web_view

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

import com.netflix.mediaclient.Log
import logging.LogTagHolder

class SocialWebChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d(logTag,
            consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId() )
        return true
    }

    companion object :
        LogTagHolder("nf_SocialWebChromeClient")
}
