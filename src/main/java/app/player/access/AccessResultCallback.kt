/*
 * Bridges a callback-style access check back into a suspended coroutine: each callback maps what
 * it receives to an AccessResult and resumes the continuation with it. onStatus maps success or
 * failure directly. onResult picks one status code, classifies it, then weighs it against the
 * signed-in state and the stored post-login navigation setting to choose login, profile gate, home
 * or the plain result. Resuming a continuation twice throws, so each instance must receive exactly
 * one callback.
 */
package app.player.access

import app.auth.AccessResultListener
import app.graphql.AccessGateState
import app.status.GameLimitError
import app.status.StatusResult
import auth.StatusMapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.AuthStateHolder
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.user.UserProfileHelper
import com.netflix.mediaclient.util.StatusCodeUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AccessResultCallback(
  private val userStateHandler: UserStateHandler,
  private val profileId: String?,
  private val continuation: Continuation<AccessResult>
) : AccessResultListener {

  override fun onStatus(status: Status) {
    // Any code StatusCodeUtils counts as success maps to SUCCESS and every other code maps to
    // ERROR; the original status travels in the result.
    val accessStatus = if (StatusCodeUtils.isSuccess(status.statusCode)) AccessState.SUCCESS else AccessState.ERROR
    Log.trace(logTag, "$statusLogPrefix${status.statusCode}$statusSeparator$accessStatus")
    continuation.resume(value = AccessResult(accessStatus, status, profileId))
  }

  override fun onResult(result: StatusResult?) {
    // A null result or a null status both fall back to NO_STATUS.
    val fetchStatus = result?.status?.statusCode ?: StatusCode.NO_STATUS
    // Precedence is fetch status, then access error, then game limit error, each overriding the
    // one before. For example, a fetch of OK plus an access error yields the mapped access error
    // code.
    val status = result?.accessError?.let { StatusMapper.toStatus(it.code, it.message).statusCode } ?: fetchStatus
    val statusCode = result?.gameLimitError?.let { info ->
      NetflixStatus(info.toStatusCode()).apply {
        info.message?.let {
          message = it
          hasMessage = true
        }
      }
    }?.statusCode ?: status

    // Status codes are matched by their position in StatusCode.
    val accessStatus = when (statusCode) {
      StatusCode.NGP_ACCESS_FORCE_LOGOUT, StatusCode.NGP_ACCESS_PROFILE_BANNED -> AccessState.BLOCKED
      StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED -> AccessState.LOGIN_REQUIRED
      StatusCode.OK -> AccessState.SUCCESS
      else -> AccessState.ERROR
    }

    // A usable user must be signed in and have a profile handle; signed in without a handle, or
    // signed out, does not count.
    val onlyWithUser = with((userStateHandler.userAgent as UserAgentImpl2).sessionState) {
      userState == UserAgent.UserState.SignedIn && !UserProfileHelper.isHandleMissing(currentProfile)
    }

    // A denied or failed check keeps its state: the login and the menus open only on top of a passed check.
    val access = if (accessStatus == AccessState.BLOCKED || onlyWithUser && accessStatus != AccessState.SUCCESS) {
      AccessResult(accessStatus, NetflixStatus(statusCode), profileId)
    } else if (!onlyWithUser) {
      AccessResult(
        AccessState.LOGIN_REQUIRED,
        NetflixStatus(statusCode),
        profileId,
        (userStateHandler.userAgent as UserAgentImpl2).sessionState.profileGateReason
      )
    } else {
      // Gate kinds are resolved through the enum mapping of the device agent's access gate.
      val profileGateHolder = userStateHandler.userSessionHolder as AuthStateHolder
      // The gate applies only while the holder is not yet initialized and the post-login
      // navigation setting is PROFILE_GATE. Once the holder is initialized, neither menu is
      // chosen.
      val isProfileGateRequired = !profileGateHolder.initialized &&
        profileGateHolder.store.configStore.value.currentSettings().ngpPostLoginNavigation == AccessGateState.PROFILE_GATE

      if (isProfileGateRequired) {
        AccessResult(
          AccessState.PROFILE_GATE_MENU,
          NetflixStatus(statusCode),
          profileId,
          (userStateHandler.userAgent as UserAgentImpl2).sessionState.profileGateReason
        )
      } else {
        val accountGateHolder = userStateHandler.userSessionHolder as AuthStateHolder
        // Checked only after the profile gate is ruled out, so PROFILE_GATE takes precedence over
        // HOME. Otherwise the result keeps accessStatus, which is SUCCESS on this path.
        val isAccountGateRequired = !accountGateHolder.initialized &&
          accountGateHolder.store.configStore.value.currentSettings().ngpPostLoginNavigation == AccessGateState.HOME

        if (!isAccountGateRequired) {
          AccessResult(accessStatus, NetflixStatus(statusCode), profileId)
        } else {
          AccessResult(
            AccessState.HOME_MENU,
            NetflixStatus(statusCode),
            profileId,
            (userStateHandler.userAgent as UserAgentImpl2).sessionState.profileGateReason
          )
        }
      }
    }

    Log.trace(logTag, "$resultLogPrefix$access")
    continuation.resume(access)
  }

  /**
   * A code matching none of the three keys maps to ACCESS_UNRECOGNIZED_KEY rather than failing.
   */
  private fun GameLimitError.toStatusCode() = when (code) {
    currentProfileNotEmptyKey -> StatusCode.ACCESS_CURRENT_PROFILE
    isUserAuthKey -> StatusCode.ACCESS_USER_AUTH
    isProfileSelectedKey -> StatusCode.ACCESS_PROFILE_SELECTION
    else -> StatusCode.ACCESS_UNRECOGNIZED_KEY
  }

  companion object {
    private val isProfileSelectedKey: String = StringDecoder.decode("")

    private val resultLogPrefix: String = StringDecoder.decode("")

    private val logTag: String = StringDecoder.decode("")

    private val currentProfileNotEmptyKey: String = StringDecoder.decode("")

    private val isUserAuthKey: String = StringDecoder.decode("")

    private val statusLogPrefix: String = StringDecoder.decode("")

    private val statusSeparator: String = StringDecoder.decode("")
  }
}
