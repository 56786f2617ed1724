/*
 * Holds the log tag and prefix used when client-info requests fail.
 */
package com.netflix.mediaclient.service.msg

object FetchClientInfoAction {
    internal val logTag = GameInfoFetcher.decryptString("")
    internal val statusPrefix = GameInfoFetcher.decryptString("")
}
