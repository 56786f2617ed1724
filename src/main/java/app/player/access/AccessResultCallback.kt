package app.player.access

import app.auth.AccessResultListener
import auth.AuthErrorMapper
import authresponse.AuthInfo
import authresponse.StatusResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.AuthStateHolder
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.user.UserProfileHelper
import com.netflix.mediaclient.util.StatusCodeUtil
import device.agent.AccessGateMapper
import device.agent.ConfigStore
import device.agent.DeviceAgent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AccessResultCallback(
  private val userStateHandler: UserStateHandler,
  private val profileId: String?,
  private val continuation: Continuation<AccessResult>
) : AccessResultListener {

  override fun onStatus(status: Status) {
    val accessStatus = if (StatusCodeUtil.isSuccess(status.statusCode)) AccessState.SUCCESS else AccessState.ERROR
    Log.trace(logTag, "$statusLogPrefix${status.statusCode}$statusSeparator$accessStatus")
    continuation.resume(value = AccessResult(accessStatus, status, profileId))
  }

  override fun onResponse(result: StatusResult?) {
    val fetchStatus = result?.status?.statusCode ?: StatusCode.NO_STATUS
    val status = result?.errorDetails?.let { AuthErrorMapper.map(it.code, it.message).status } ?: fetchStatus
    val statusCode = result?.authInfo?.let { info ->
      NetflixStatus(info.toStatusCode()).apply {
        info.message?.let {
          errorMessage = it
          hasErrorMessage = true
        }
      }
    }?.code ?: status

    // Status codes are matched by their position in StatusCode.
    val accessStatus = when (statusCode.ordinal) {
      95, 96 -> AccessState.BLOCKED
      100 -> AccessState.LOGIN_REQUIRED
      140 -> AccessState.SUCCESS
      else -> AccessState.ERROR
    }

    val onlyWithUser = with((userStateHandler.userAgent as UserAgentImpl2).sessionState) {
      userState == UserAgent.UserState.LOGGED_IN && !UserProfileHelper.isHandleMissing(currentProfile)
    }

    val access = if (!onlyWithUser) {
      AccessResult(
        AccessState.LOGIN_REQUIRED,
        NetflixStatus(statusCode),
        profileId,
        (userStateHandler.userAgent as UserAgentImpl2).sessionState.profileGateReason
      )
    } else {
      // Gate kinds are resolved through the enum mapping of the device agent's access gate.
      val profileGateHolder = userStateHandler.authStateHolder as AuthStateHolder
      val isProfileGateRequired = !profileGateHolder.gateBypassed &&
        ((profileGateHolder.deviceAgent as DeviceAgent).config.value as ConfigStore).snapshot().accessGate()
          .let { gate -> gate != null && AccessGateMapper.`$EnumSwitchMapping$1`[gate.ordinal] == 2 }

      if (isProfileGateRequired) {
        AccessResult(
          AccessState.PROFILE_GATE_MENU,
          NetflixStatus(statusCode),
          profileId,
          (userStateHandler.userAgent as UserAgentImpl2).sessionState.profileGateReason
        )
      } else {
        val accountGateHolder = userStateHandler.authStateHolder as AuthStateHolder
        val isAccountGateRequired = !accountGateHolder.gateBypassed &&
          ((accountGateHolder.deviceAgent as DeviceAgent).config.value as ConfigStore).snapshot().accessGate()
            .let { gate -> gate != null && AccessGateMapper.`$EnumSwitchMapping$1`[gate.ordinal] == 1 }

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

  private fun AuthInfo.toStatusCode() = when (key) {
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
