/*
 * Turns a UserAgent's session into PlayerAccessInfo built from the current profile's ucid, and
 * traces the inputs and any result.
 */
package app.player.access

import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

object AccessInfoProvider {
  fun UserAgent.createAccessInfo(): PlayerAccessInfo? {
    val accessInfo = currentProfile
    Log.trace(logTag, "$profileLogPrefix$accessInfo$userStateLabel$userState")
    // A profile alone is not enough: a user in any state other than SignedIn also gets null.
    return when {
      accessInfo == null || userState != UserAgent.UserState.SignedIn -> null
      else -> PlayerAccessInfo(accessInfo.ucid).also {
        Log.trace(logTag, accessLogFormat, it)
      }
    }
  }

  private val accessLogFormat: String = StringDecoder.decode("")

  private val userStateLabel: String = StringDecoder.decode("")

  private val logTag: String = StringDecoder.decode("")

  private val profileLogPrefix: String = StringDecoder.decode("")
}
