/*
 * Runs one profile switch. It finds the requested profile in the session's profile list, checks
 * the guid and the account user id, flushes the logger, makes sure an MSL user id token is stored
 * for the profile, then calls the gamer switch API. On success it stores the gamer ids on the
 * profile, saves the config map to preferences and switches the session. On failure it picks a
 * status and may request an MSL logout. Every path that returns normally ends with one
 * notifyProfileChange call.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException

import org.json.JSONException
import org.json.JSONObject

import app.agent.AgentNames
import app.agent.AgentRegistry
import com.netflix.mediaclient.service.user.d.SystemMetricsLogger as AccountFetcher
import graphql.client.GraphQLRepositoryImpl
import app.telemetry.TelemetryScheduler
import app.agents.AccessChecker
import app.agents.MslAuthAgent
import app.lifecycle.StatusCodes

/**
 * コルーチンでプロフィール切り替えを実行する処理。
 */
internal class SwitchProfileLambda(
    val userScope: UserAgentScope,
    val profileGuid: String?,
    val callback: UserAgentCallback?,
    val profileValue: String?
) {
    /**
     * Log tags and message prefixes used below; agentName is the registry key for the MslAuthAgent
     * looked up in the failure path.
     */
    private companion object {
        val agentName = AgentNames.setting(MslAuthAgent::class.java.name)
        val logTag = c_2.Qii("")
        val serviceLogTag = c_2.Qii("")
        val serviceMessage = c_2.Qii("")
        val gamerLogPrefix = c_2.Qii("")
        val nullGuidMessage = c_2.Qii("")
        val configPrefKey = c_2.Qii("")
        val logoutPrefix = c_2.Qii("")
        val accessGrantedMessage = c_2.Qii("")
        val accessDeniedMessage = c_2.Qii("")
        val noProfileMessagePrefix = c_2.Qii("")
        val emptyUserIdPrefix = c_2.Qii("")
    }

    /**
     * Suspends because notifyProfileChange switches to the main dispatcher before returning.
     */
    suspend fun execute() {
        val userState = userScope.userState
        var targetProfile: UserProfile? = null
        val profileGuid : String? = this.profileGuid
        val profiles = userState.profiles
        // A null profile list or a blank guid leaves targetProfile null, which is reported below
        // as SWITCH_PROFILE_INVALID. Matching uses exact guid equality, skips null entries, and
        // the first match wins.
        if (profiles != null && !StringUtils.isBlank(profileGuid)) {
            for (profile in profiles) {
                if (profile != null && profileGuid == profile.profileGuid) {
                    targetProfile = profile
                    break
                }
            }
        }

        if (targetProfile == null) {
            val msg = noProfileMessagePrefix + this.profileGuid
            Log.error(logTag, msg)
            userScope.notifyProfileChange(StatusCodes.SWITCH_PROFILE_INVALID, this.callback, null)
            return
        } else if (profileGuid == null) {
            Log.error(logTag, nullGuidMessage)
            userScope.notifyProfileChange(StatusCodes.SWITCH_PROFILE_INVALID, this.callback, null)
            return
        } else {
            // The account-level user id is the source of the token copy below; a blank one ends
            // the switch with SWITCH_PROFILE_INVALID before any API call.
            val userId = userScope.userState.sessionStore.userId
            if (StringUtils.isBlank(userId)) {
                val msg = "$emptyUserIdPrefix$userId"
                Log.error(logTag, msg)
                userScope.notifyProfileChange(StatusCodes.SWITCH_PROFILE_INVALID, this.callback, null)
                return
            }
            else {
                // ロガーが未初期化なら例外、初期化済みならフラッシュする
                val settingsStore = userScope.settingsStore
                val telemetryScheduler = settingsStore as TelemetryScheduler
                Log.debug(serviceLogTag, serviceMessage)
                val logSession = telemetryScheduler.session
                val logger = Logger.INSTANCE
                // Events queued so far are flushed before the profile's identity changes below.
                logger.flush()

                val accountRepository = userScope.accountRepository
                val mslAuthAgent = accountRepository as MslAuthAgent
                val mslContext = mslAuthAgent.mslContext
                // プロフィール用のトークンがなければアカウントのトークンをコピーする
                if (mslContext.userIdTokenStore.getUserIdToken(profileGuid) == null) {
                    val userIdToken = mslContext.userIdTokenStore.getUserIdToken(userId)
                    if (userIdToken != null) {
                        try {
                            // An MslException here is swallowed, and the switch continues without
                            // the copied token.
                            mslContext.userIdTokenStore.addUserIdToken(profileGuid, userIdToken)
                        }
                        catch (exception : MslException) {
                            // 無視する
                        }
                    }
                }

                // ゲーマー用APIの呼び出し
                val accountFetcher = AccountFetcher(
                    profileGuid,
                    profileValue,
                    userScope.agentHost.graphQLClient
                )
                // Only a success status together with non-null profileInfo takes the success
                // branch. Every other result goes to the failure handling.
                val fetchResult = accountFetcher.switchProfile()
                val profile: UserProfile = targetProfile
                val guid = this.profileGuid
                val value = this.profileValue

                if (fetchResult.status.isSuccess() && fetchResult.profileInfo != null) {
                    // ゲーマーアカウントの取得に成功した場合
                    val gamerInfo = fetchResult.profileInfo
                    val gamerLog = gamerLogPrefix + gamerInfo
                    Log.debug(logTag, gamerLog)

                    // Changes the UserProfile object taken from userState.profiles, so the gamer
                    // ids can also be seen through that list.
                    profile.gamerProfileId = gamerInfo.gamerProfileId
                    profile.gamerAccessToken = gamerInfo.accessToken
                    profile.ucid = gamerInfo.playerId

                    val userConfigStore = userScope.userState.profileRepository
                    // The value is stored under the profile guid, replacing any earlier value for
                    // that guid, before the whole map is serialized.
                    userConfigStore.configValues.put(guid, value)
                    val jsonConfig = JSONObject()
                    // The loop holds the map's monitor, so writers that also lock it cannot change
                    // the keys mid-loop. A JSONException ends the copy early, and the partial
                    // object is still saved.
                    synchronized(userConfigStore.configValues) {
                        try {
                            for (key in userConfigStore.configValues.keys) {
                                jsonConfig.put(key, userConfigStore.configValues.get(key))
                            }
                        } catch (exception: JSONException) {
                            // 無視する
                        }
                    }

                    val configJson = jsonConfig.toString()
                    // The whole map is written as one JSON string, for example two guids give
                    // {"g1":"v1","g2":"v2"}, replacing the string stored before.
                    PrefsHelper.putString(
                        userConfigStore.context,
                        configPrefKey,
                        configJson
                    )
                    // notifyProfileChange reads the current profile after this call, so the guid
                    // and name it reports come from the state this switch leaves.
                    userScope.userState.switchProfile(profile, guid)
                    userScope.notifyProfileChange(fetchResult.status, this.callback, null)
                } else {
                    // 既定のステータス
                    var profileSwitchStatus : Status = StatusCodes.SWITCH_PROFILE_FAILED

                    // A logout-required status is reported as it is and always triggers an MSL
                    // logout request; otherwise the default SWITCH_PROFILE_FAILED may be replaced
                    // below.
                    if (fetchResult.status.getStatusCode() == StatusCode.MSL_LOGOUT_REQUIRED) {
                        // MSLログアウトを要求する
                        profileSwitchStatus = fetchResult.status
                        val logoutLog = logoutPrefix + fetchResult.status
                        Log.error(logTag, logoutLog)
                        userScope.agentHost.requestMslLogout()
                    } else {
                        // For other failures the outcome depends on the profile that is still
                        // active, not the target. If that profile has a user id token, the API
                        // status is reported as it is. Otherwise a logout is requested and
                        // SWITCH_PROFILE_FAILED is reported.
                        val currentProfile = userScope.userState.currentProfile
                        if (currentProfile != null && currentProfile.profileGuid != null) {
                            val agentRegistry = userScope.userState.loginState as AgentRegistry
                            val accessChecker = agentRegistry.agents[agentName] as AccessChecker
                            val currentGuid = currentProfile.profileGuid

                            // 認可チェックの実施
                            val authSuccess = (accessChecker as MslAuthAgent).hasUserIdToken(currentGuid)
                            if (authSuccess) {
                                profileSwitchStatus = fetchResult.status
                                Log.debug(logTag, accessGrantedMessage)
                            } else {
                                Log.error(logTag, accessDeniedMessage)
                                userScope.agentHost.requestMslLogout()
                            }
                        } else {
                            Log.error(logTag, accessDeniedMessage)
                            userScope.agentHost.requestMslLogout()
                        }
                    }
                    // The API's localized message reaches the callback only on these failure
                    // paths; the success and invalid-input paths pass null.
                    userScope.notifyProfileChange(profileSwitchStatus, this.callback, fetchResult.localizedMessage)
                }
            }
        }
    }
}
