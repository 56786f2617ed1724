/*
 * Holds the status prefix and log tag used when game-info requests fail.
 */
package com.netflix.mediaclient.service.msg

object FetchGameInfoAction {
    internal val statusPrefix = GameInfoFetcher.decryptString("")
    internal val logTag = GameInfoFetcher.decryptString("")
}
