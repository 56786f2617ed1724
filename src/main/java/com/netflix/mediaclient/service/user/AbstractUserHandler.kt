/*
 * Turns an account data response into local session state and, when the MSL user token allows it,
 * completes sign-in. processAccountData compares the incoming account id with the one kept in
 * preferences to decide whether old data must be deleted. It then records the profiles and the
 * current user on the shared session state. If a primary profile is present and the token check
 * passes, it sets the session token, notifies the login tracker and selects a profile. The result
 * is a status code, which callers use to decide whether sign-in succeeded.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException
import app.agents.AccessChecker
import profilestore.ProfileStore2
import status.BaseStatus
import app.lifecycle.StatusCodes

abstract class AbstractUserHandler(
    handler: Handler,
    serviceManager: UserAgentImpl2,
    profileStore: AccessChecker
) : BaseUserHandler(handler, serviceManager, profileStore) {

    companion object

    fun processAccountData(accountData: AccountData): BaseStatus {
        Log.debug(StringDecoder.decode(""), logTag + StringDecoder.decode("") + accountData)
        val context = serviceManager.context
        val accountId = accountData.accountId
        val storedAccountId = PrefsHelper.getKey(context, StringDecoder.decode(""), null)
        // There are three cases. With no stored id, the id is saved and nothing is flagged. With a
        // different stored id, the id is overwritten and deletion is flagged; for example, stored
        // "A" and incoming "B" gives true. With the same id, nothing is written.
        val dataDeletionPending = if (storedAccountId == null) {
            Log.errorFormat(StringDecoder.decode(""), StringDecoder.decode(""), accountId)
            PrefsHelper.putString(context, StringDecoder.decode(""), accountId)
            false
        } else if (storedAccountId != accountId) {
            Log.info(StringDecoder.decode(""), StringDecoder.decode(""))
            PrefsHelper.putString(context, StringDecoder.decode(""), accountId)
            true
        } else {
            Log.info(StringDecoder.decode(""), StringDecoder.decode(""))
            false
        }
        // This is assigned on every call, so a matching account id also clears any flag left from
        // an earlier call.
        serviceManager.pendingDataDeletion = dataDeletionPending
        val sessionState = sessionState
        val profiles = accountData.profiles
        // Missing profiles are only logged; processing carries on with the user and primary
        // profile.
        if (profiles == null) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
        } else {
            sessionState.profiles = profiles
            Log.debugFormat(StringDecoder.decode(""), StringDecoder.decode(""), sessionState.sessionStore.currentUser)
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            ProfilePersistence.save(sessionState.context, sessionState.profiles)
        }
        val sessionState2 = sessionState
        val primaryProfile = accountData.user
        if (primaryProfile == null) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
        } else {
            // The user is kept in memory and its toString() form is also written to preferences,
            // so both happen together or not at all.
            sessionState2.currentUser = primaryProfile
            val storeContext = sessionState2.context
            val hookGuid = primaryProfile.toString()
            if (Log.enabled) {
                Log.debug(StringDecoder.decode(""), StringDecoder.decode("") + hookGuid)
            }
            PrefsHelper.putString(storeContext, StringDecoder.decode(""), hookGuid)
        }
        val primaryProfile2 = accountData.primaryProfile
        // This is the only early exit before the token check, and the profile and user writes
        // above have already been applied when it returns PROFILE_MISSING.
        if (primaryProfile2 == null) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
            return StatusCodes.PROFILE_MISSING
        }
        return try {
            val userToken = (serviceManager.getMSLUserCredentialRegistry() as MslUserCredentialRegistryImpl).userToken
            // The sign-in steps run only when the token is blank or equals a fixed decoded value.
            // Any other token is logged and still yields OK, but no profile is selected.
            if (StringUtils.isBlank(userToken) || StringDecoder.decode("") == userToken) {
                Log.debug(StringDecoder.decode(""), logTag + StringDecoder.decode(""))
                storeFilteredIds(accountData.profiles)
                Log.debug(StringDecoder.decode(""), logTag + StringDecoder.decode("") + userToken)
                Log.debug(StringDecoder.decode(""), logTag + StringDecoder.decode("") + primaryProfile2.profileGuid)
                (profileStore as ProfileStore2).renameStoredKey(primaryProfile2.profileGuid)
                sessionState.sessionStore.setToken(primaryProfile2.profileGuid)
                Log.debug(StringDecoder.decode(""), logTag + StringDecoder.decode("") + sessionState.sessionStore.currentUser)
                loginTracker.onSignedIn()
                // The profile is selected by the currentUser read from the session store after
                // setToken has run, so these steps must stay in this order.
                sessionState.selectProfileByGuid(sessionState.sessionStore.currentUser, SwitchMode.DEFAULT)
                StatusCodes.OK
            } else {
                Log.warn(StringDecoder.decode(""), StringDecoder.decode("") + userToken + StringDecoder.decode(""))
                StatusCodes.OK
            }
        } catch (e: MslException) {
            Log.logException(StringDecoder.decode(""), e, logTag + StringDecoder.decode(""))
            NetflixStatus(StatusCode.MSL_ERROR)
        }
    }

    /**
     * A null list is ignored. Each element is cast to UserProfile, empty guids are dropped and
     * duplicates collapse, so guids "a", "", "a", "b" store {"a", "b"}.
     */
    fun storeFilteredIds(profiles: ArrayList<*>?) {
        profiles ?: return
        profiles
            .map { (it as UserProfile).profileGuid }
            .filter(String::isNotEmpty)
            .toSet()
            .also { set ->
                LanguageManager.getInstance(appContext).store(set)
            }
    }
}
