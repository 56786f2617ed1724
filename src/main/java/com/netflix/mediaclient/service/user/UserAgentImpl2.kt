/*
 * Acts as the user agent for a signed-in player: it tracks who is logged in, runs login, logout,
 * profile switching, SSO and signup flows, and notifies listeners of login and logout. Most reads
 * go to a UserAgentImpl session object that setLocator creates, so setLocator must run before any
 * getter, performInit or the login-config calls. Signup, guest and profile steps are handed to
 * short-lived helper objects, each built with this agent. Suspend methods wrap those helpers'
 * callbacks with suspendCoroutine. Logout paths share one AtomicBoolean guard checked under this
 * object's monitor, so two logouts do not run at once.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.agent.AgentLocator
import app.agent.AgentRegistry
import app.agent.BaseAgent
import app.agent.request.GraphQLComponent
import app.agent.request.VolleyRequestAgent
import app.lifecycle.StatusCodes
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.SignedOut
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.UserType.Companion.toUserType
import com.netflix.mediaclient.service.user.d.AccountUpgradeConfigRequest
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.impl.TransportApolloClient
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import app.telemetry.TelemetryScheduler
import app.agents.AccessChecker
import app.agents.MslAuthAgent
import com.netflix.games.cl.ClLogger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Manages the signed-in user: login, logout, profile selection and SSO sign-in.
 */
class UserAgentImpl2(context: PlatformClientContext?, config: List<*>) : BaseAgent(context!!, config),
    UserAgent {
    /**
     * Main-looper handler handed to the session state and to UserStatusNotifier every time
     * listeners are told of a login or logout.
     */
    val mMainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the current user, profiles and credential store that most getters read. It is assigned
     * only in setLocator, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sessionState: UserAgentImpl
    /**
     * Listeners notified on login and logout.
     */
    val listeners: MutableSet<UserStatusListener> =
        ConcurrentHashMap.newKeySet()

    /** The listeners as they are now, to notify without holding the set. */
    val snapshot: List<UserStatusListener>
        get() = listeners.toList()

    /**
     * The logging agent.
     */
    val loggingAgent: Lazy<TelemetryScheduler> =
        lazy { (getLocator() as AgentRegistry).findAgent(TelemetryScheduler::class.java) as TelemetryScheduler }

    /**
     * Whether a one time deletion of all user data is pending
     */
    var pendingDataDeletion = false
    /**
     * Created in setLocator. getNgpLoginConfiguration and onPreInitComplete dereference it with
     * !!, so both need setLocator to have run first.
     */
    var ngpLoginHelper: NgpLoginConfigManager? = null
    /**
     * Get user agent name
     */
    override val agentName: String = c_2.Qii("")
    /**
     * Logout guard. checkLoginPreconditions sets it to true, and performLogout and loginUser set
     * it back to false.
     */
    val loginInProgress = AtomicBoolean(false)

    /** The MSL agent holding the user's credentials, and the client logger, that the account workflows use. */
    val mslAgent: MslAuthAgent
        get() = (getLocator() as AgentRegistry).findAgent(AccessChecker::class.java) as MslAuthAgent
    /**
     * One logger instance shared by the login and guest-account workflows built below.
     */
    val clLogger: ClLogger = com.netflix.games.cl.CompositeMetrics()

    /**
     * The Apollo 4 client the account requests are sent on, over the platform's transport agent.
     */
    val graphQLClient: com.netflix.nfgsdk.internal.graphql.b.set by lazy {
        // The transport is looked up by GraphQLComponent but cast to VolleyRequestAgent. Its
        // endpoint and the agent itself make up the Apollo client, which is built on first use, so
        // the locator must already be set.
        val transport = (getLocator() as AgentRegistry).findAgent(GraphQLComponent::class.java) as VolleyRequestAgent
        com.netflix.nfgsdk.internal.graphql.impl.set(TransportApolloClient(transport.contextHelper.endpoint, transport))
    }

    /**
     * Returns the same lazily built client, so the first call here also builds it.
     */
    override fun equals(): com.netflix.nfgsdk.internal.graphql.b.set = graphQLClient

    override fun setLocator(locator: AgentLocator) {
        // The base locator is set first, because the session state and login helper below are
        // built from it and from this agent.
        super.setLocator(locator)
        // Each call replaces the session state with a fresh one bound to the given locator.
        this.sessionState = UserAgentImpl(clientContext, mMainHandler, locator)
        this.ngpLoginHelper = NgpLoginConfigManager(context, this)
    }

    override val userState: UserAgent.UserState
        get() = sessionState.userState

    /**
     * Indicates whether or not the user profile should show Profile Gate or Profile Menu: a signed-in
     * user whose current profile is ready goes straight on.
     */
    override fun shouldShowProfileGateOrMenu(): Boolean {
        val session = sessionState
        val state = session.userState
        // Worked cases: SignedIn with a handle gives false. Any other state gives true without
        // looking at the handle, since || short-circuits. SignedIn with a missing handle gives
        // true.
        return state != UserAgent.UserState.SignedIn || UserProfileHelper.isHandleMissing(session.currentProfile)
    }

    /**
     * Uses the same monitor as performClientLogout. Returns null only when a logout may go ahead;
     * a non-null status tells the caller to stop and return it.
     */
    @Synchronized
    fun checkLoginPreconditions(): Status? {
        if (!isReady()) {
            Log.warn(c_2.Qii(""), c_2.Qii(""))
            return StatusCodes.NOT_READY
        }
        if (!isUserLoggedIn) {
            Log.warn(c_2.Qii(""), c_2.Qii(""))
            // With nobody signed in there is nothing to log out, so the call counts as a success.
            return StatusCodes.OK
        }
        // getAndSet tests and claims the flag in one atomic step. The first caller sees false and
        // goes on; any caller while it is still true gets OK and no second logout runs.
        if (loginInProgress.getAndSet(true)) {
            Log.warn(c_2.Qii(""), c_2.Qii(""))
            return StatusCodes.OK
        }
        return null
    }

    /**
     * Every state but NotSignedIn counts as logged in. A user who has not finished picking a
     * profile is logged in, yet isProfileReadyToUse is false.
     */
    override val isUserLoggedIn: Boolean
        get() = userState != UserAgent.UserState.NotSignedIn

    override val currentProfile: UserProfile?
        get() {
            return sessionState.currentProfile
        }

    override val currentProfileGuid: String?
        get() {
            val profile = sessionState.currentProfile
            return profile?.profileGuid
        }

    override val accountGuid: String?
        get() = sessionState.currentUser?.userGuid

    override val isCurrentProfileActivated: Boolean
        get() = sessionState.sessionActive

    override val isProfileReadyToUse: Boolean
        get() = userState == UserAgent.UserState.SignedIn

    /**
     * A missing user or membership status falls back to GUEST.
     */
    override val userType: UserType
        get() = sessionState.currentUser?.membershipStatus?.toUserType() ?: UserType.GUEST

    /**
     * False when nobody is signed in.
     */
    override val isNonMember: Boolean
        get() = sessionState.currentUser?.isNonMember ?: false

    /**
     * The guest account of this device: the primary profile of a signed-in non-registered member.
     */
    override val guestAccountData: GuestAccountData?
        get() {
            val user = sessionState.currentUser ?: return null
            val profile = sessionState.currentProfile ?: return null
            val playerId = profile.gamerProfileId
            // All three must hold: NON_REGISTERED_MEMBER status, the primary profile and a player
            // id. A registered member's primary profile, for example, gives null.
            if (user.membershipStatus != MembershipStatus.NON_REGISTERED_MEMBER || !profile.isPrimaryProfile || playerId == null) {
                return null
            }
            return GuestAccountData(playerId, profile.profileName)
        }

    override fun addListener(listener: UserStatusListener) {
        // The set keeps a listener only once even if it is added twice, and allows adds and
        // removes from any thread.
        listeners.add(listener)
    }

    override suspend fun logoutUser(): Status {
        // A user logout passes the same preconditions as shared and NGP access logouts.
        return performClientLogout(UserAgent.LogoutReason.UserInitiated)
    }

    override fun performInit() {
        // debug builds accept headless login broadcasts
        if ((context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.warn(c_2.Qii(""), c_2.Qii(""))
            val loginHitFilter = IntentFilter(HeadlessAuthReceiver.loginAction)
            val mmsHitFilter = IntentFilter(HeadlessAuthReceiver.logoutAction)
            val headlessReceiver = HeadlessAuthReceiver(this)
            // From API 33 the export flag can be passed; RECEIVER_EXPORTED lets broadcasts sent
            // from outside the app reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    headlessReceiver,
                    loginHitFilter,
                    Context.RECEIVER_EXPORTED
                )
                context.registerReceiver(
                    headlessReceiver,
                    mmsHitFilter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                // Older releases take no flag here.
                context.registerReceiver(headlessReceiver, loginHitFilter)
                context.registerReceiver(headlessReceiver, mmsHitFilter)
            }
        }
        // Runs whether or not the receivers were registered, so init always reaches
        // onPreInitComplete.
        onPreInitComplete()
    }

    override suspend fun loginUser(loginParams: LoginParams): UserAgent.LoginResult {
        Log.verbose(c_2.Qii(""), c_2.Qii(""))
        val appContext = context
        val currentTimestamp = System.currentTimeMillis()

        // Records when this login attempt started; commitAsync writes the preference without
        // blocking the caller.
        PrefsHelper.putLong(appContext, c_2.Qii(""), currentTimestamp)

        PrefsHelper.commitAsync(appContext)

        // Clears the logout guard before the workflow, so a later logout is not treated as one
        // already in progress.
        loginInProgress.set(false)

        // A new workflow for each call. Its result carries both the status and the flow state
        // handed back to the caller.
        val result = LoginWorkflow(this, mslAgent, clLogger).loginWithRetries(loginParams)
        if (result.status.isSucceeded()) {
            UserStatusNotifier.notifyLogin(mMainHandler, listeners)
        }
        // The profile guid and name are read after the workflow ends, so they show the session it
        // left behind and may be null after a failure.
        return UserAgent.LoginResult(result.status, currentProfileGuid, currentProfile?.profileName, result.flowState)
    }

    @Synchronized
    fun performClientLogout(reason: UserAgent.LogoutReason): Status {
        Log.verbose(c_2.Qii(""), c_2.Qii("") + reason)
        // A non-null precondition, for example OK when nobody is signed in, is returned as it is
        // and performLogout is skipped.
        val precondition = checkLoginPreconditions()
        if (precondition != null) {
            return precondition
        }
        performLogout(reason)
        return StatusCodes.OK
    }

    /**
     * Clears the signed-in user's data (session state, stored login, credentials) and tells the
     * listeners.
     */
    fun performLogout(reason: UserAgent.LogoutReason) {
        // The sign-out event is logged before the flush and before any session data is cleared.
        Logger.INSTANCE.logEvent(SignedOut(reason.metric))
        // flush all logs
        FlushLogsOnLogout(this)()
        // The session is cleared first, then the stored login, then the guard, and listeners are
        // told last, once all state is signed out.
        sessionState.logout(reason)
        clearStoredLogin()
        // Releases the guard claimed in checkLoginPreconditions so a later logout can run.
        loginInProgress.set(false)
        UserStatusNotifier.notifyLogout(mMainHandler, listeners, reason)
    }

    fun clearStoredLogin() {
        val session = sessionState
        PrefsHelper.remove(session.context, c_2.Qii(""))
        PrefsHelper.commitAsync(session.context)
    }

    override fun removeListener(listener: UserStatusListener) {
        listeners.remove(listener)
    }

    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry {
        return sessionState.sessionStore
    }

    override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry {
        // A null or empty id, or the current profile's guid, gives the live session store. Any
        // other id gets a new registry with that id set as its token, built on every call.
        if (profileId.isNullOrEmpty() || profileId == currentProfileGuid) {
            return sessionState.sessionStore
        }
        return UserCredentialRegistry(context, getLocator()).apply { setToken(profileId) }
    }

    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        val loginHelper = ngpLoginHelper!!
        val cachedConfig = loginHelper.loadCachedConfig()
        // With a cached config the callback is answered at once. A background refresh then runs at
        // most once, because fetchAllowed is cleared before fetching and later calls return after
        // the cached answer.
        if (cachedConfig != null) {
            Log.d(c_2.Qii(""), c_2.Qii(""))
            callback.onLoginConfigSuccess(cachedConfig)
            if (!loginHelper.fetchAllowed) {
                return
            }
            Log.d(c_2.Qii(""), c_2.Qii(""))
            loginHelper.fetchAllowed = false
        } else {
            // no cached configuration yet: answer once the fetch completes
            synchronized(loginHelper.lock) {
                // The callback is queued under the helper's lock, so several callers can wait on
                // one fetch.
                loginHelper.callbacks.add(callback)
            }
        }
        // Reached both when a callback was queued and when the single allowed refresh is taken.
        loginHelper.fetch()
    }

    override fun getNgpAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) {
        // Routes the request's data to the success callback and its failure status to the fail
        // callback.
        AccountUpgradeConfigRequest(context, graphQLClient, object : AccountUpgradeConfigRequest.Callback {
            override fun onData(data: NgpAccountUpgradeMutation.Data) = callback.onAccountUpgradeConfigSuccess(data)

            override fun onFailure(status: Status) = callback.onAccountUpgradeConfigFail(status)
        }).request()
    }

    override fun getNgpRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) {
        // Each signup step builds a fresh SystemMetrics around this agent and passes it the
        // caller's callback.
        SystemMetrics(this).registrationConfiguration(callback)
    }

    override fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        SystemMetrics(this).registrationSubmit(flowKey, inputFields, callback)
    }

    override fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        // Unlike the other steps, this one runs in a launched coroutine, so the method returns
        // before confirmation ends. this@UserAgentImpl2 is needed because inside launch, this is
        // the coroutine scope.
        launch { SystemMetrics(this@UserAgentImpl2).confirmSignupAccount(flowKey, ngpSignupConfirmInputFields, callback) }
    }

    override fun signupRegisteredGuest2Member(callback: UserAgent.NgpSignupStepCallback) {
        SystemMetrics(this).registeredGuest2Member(callback)
    }

    override fun signupCreateGuestAccount(callback: UserAgent.NgpSignupStepCallback) {
        // Guest creation uses the shared MSL agent and logger and the lazily resolved telemetry
        // agent.
        GuestAccountCreator(this, mslAgent, clLogger, loggingAgent.value).createGuestAccount(callback)
    }

    override suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String> {
        return SystemMetrics(this).claimGuestAccount(guestPlayerId, userChoseGuestForTransfer)
    }

    override fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        SystemMetrics(this).guest2RegisteredGuest(flowKey, inputFields, callback)
    }

    override fun signupNavigateBack(flowKey: String, locale: String, callback: UserAgent.NgpSignupStepCallback) {
        SystemMetrics(this).navigateBack(flowKey, locale, callback)
    }

    override fun signupReturningAccountContinue(flowKey: String, callback: UserAgent.NgpSignupStepCallback) {
        SystemMetrics(this).returningAccountContinue(flowKey, callback)
    }

    override suspend fun requestSharedLogout(): Status {
        return performClientLogout(UserAgent.LogoutReason.SharedLogout)
    }

    /**
     * Logs the user out when MSL asks for it.
     */
    override fun requestMslLogout() {
        Log.verbose(c_2.Qii(""), c_2.Qii(""))
        // Any non-null precondition stops here without a word. Unlike performClientLogout, no
        // status goes back to the caller.
        if (checkLoginPreconditions() != null) {
            return
        }
        val reason = UserAgent.LogoutReason.MSL
        Log.verbose(c_2.Qii(""), c_2.Qii(""))
        performLogout(reason)
    }

    override suspend fun requestNgpAccessLogout(reason: UserAgent.LogoutReason): Status {
        // Uses the reason the caller gives, through the same guarded path.
        return performClientLogout(reason)
    }

    override suspend fun selectProfile(profileId: String, pin: String?): UserAgent.SelectProfileResult {
        Log.verbose(c_2.Qii(""), c_2.Qii("") + profileId)
        // do the actual Select profile: online through the back end, offline with the profile's PIN stored on this device
        val switcher = if (ActivityUtils.isNetworkConnected(context)) UserAgentScope(this, mslAgent, loggingAgent.value)
            else LoginLauncher(this, (getLocator() as AgentRegistry).findAgent(MslAuthAgent::class.java)!!, (getLocator() as AgentRegistry).findAgent(TelemetryScheduler::class.java)!!)
        // suspendCoroutine turns the switcher's callback into a return value. The callback has to
        // fire exactly once: a second resume throws IllegalStateException, and with none the
        // caller stays suspended.
        return suspendCoroutine { continuation ->
            switcher.switchProfile(profileId, pin, object : UserAgentCallback {
                override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, profileGuid: String?) {
                    // currentProfile is read when the callback runs, so it shows the profile after
                    // the switch; profileGuid comes from the callback itself.
                    continuation.resume(UserAgent.SelectProfileResult(status, currentProfile, profileGuid))
                }
            })
        }
    }

    override suspend fun refreshProfiles(isColdStart: Boolean): UserAgent.RefreshAccountResult {
        Log.verbose(c_2.Qii(""), c_2.Qii(""))
        // Same bridge as selectProfile, with only the numeric statusCode kept from the status.
        return suspendCoroutine { continuation ->
            AccountRefresher(this).refreshAccount({ accountData, status ->
                continuation.resume(UserAgent.RefreshAccountResult(status.statusCode, accountData))
            }, isColdStart)
        }
    }

    /**
     * Called once the agent is set up: the agent is ready, and the login configuration is fetched
     * ahead when no user is signed in.
     */
    fun onPreInitComplete() {
        val status = StatusCodes.OK
        Log.verbose(c_2.Qii(""), c_2.Qii("") + status.isSucceeded())
        // The agent is marked OK before the optional prefetch below.
        updateStatus(status)
        // The prefetch is skipped when a user is already signed in.
        if (!isUserLoggedIn) {
            ngpLoginHelper!!.fetch()
        }
    }

    override fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?) {

        // parameter validation
        if (renewedGamerAccessToken.isNullOrEmpty()) {
            // A null or empty token is ignored and the stored token stays as it was.
            return
        }

        // get an instance of the ngp user object
        val profile = sessionState.currentProfile
        // With no current profile the renewed token is dropped.
        if (profile != null) {
            Log.d(
                c_2.Qii(""),
                c_2.Qii("")
            )
            profile.gamerAccessToken = renewedGamerAccessToken
            // The profile changed in place is written back through the session state.
            sessionState.saveProfile(profile)
        }
    }

    override fun oneTimeDeleteUserData(): Boolean {
        val pendingDeletion = pendingDataDeletion
        // Reads and clears in one call: after the flag is set, the first call returns true and
        // later calls return false.
        if (pendingDeletion) {
            pendingDataDeletion = false
        }
        return pendingDeletion
    }

    /**
     * Reads the shared logout store: true when another app signed out after this one last did.
     */
    override suspend fun performSharedLogoutCheck(accountGuid: String): Boolean {
        val ngpStore = (getLocator() as AgentRegistry).storeApi
        // The callback object gets the continuation and resumes it with the store's answer.
        return suspendCoroutine { continuation ->
            ngpStore.readLogoutStore(SharedLogoutCheckCallback(this, continuation))
        }
    }

    override fun setPreferredLanguage(preferredLanguage: String?) {
        val userProfile = sessionState.currentProfile
        // Does nothing when there is no profile; unlike the token renewal, the change is not
        // passed to saveProfile.
        userProfile?.gamePreferredLanguage = preferredLanguage
    }

    override suspend fun startSsoFlow(): com.netflix.games.player.access.CompositeMetrics {
        val appContext = context
        val currentTimestamp = System.currentTimeMillis()
        // Records the start time, as loginUser does, before the SSO workflow runs.
        PrefsHelper.putLong(appContext, c_2.Qii(""), currentTimestamp)
        PrefsHelper.commitAsync(appContext)
        val result = SsoLoginWorkflow(this).run()
        // Listeners hear of the login only on success. The result is returned as it is in both
        // cases.
        if (result.status.isSucceeded()) {
            UserStatusNotifier.notifyLogin(mMainHandler, listeners)
        }
        return result
    }

    override suspend fun setHandle(handle: String): SetHandleRequest.Result {
        val result = SetHandleRequest(this, handle).setHandle()
        // Called with the result whether or not it succeeded, and the result is then returned
        // unchanged.
        notifyHandleChanged(result)
        return result
    }

    override suspend fun acknowledgeModerationWarningForCurrentProfile(enforcementId: String): NetflixResult<String>? {
        return SystemMetrics(this).acknowledgeModerationWarning(enforcementId)
    }

    override fun storeGuestAuthCode(guestAuthCode: String) {
        PrefsHelper.putString(context, c_2.Qii(""), guestAuthCode)
    }

    /**
     * Get all profiles for current account (if there is one)
     *
     * @return Array of [UserProfile] objects for signed in user
     */
    override val allProfiles: Array<UserProfile>
        get() {
            // With no profile list the result is an empty array, never null.
            val userProfiles = sessionState.profiles ?: return emptyArray()
            return userProfiles.toTypedArray<UserProfile>()
        }

    override val currentPlayerId: String?
        get() {
            val currentProfile = sessionState.currentProfile
            return currentProfile?.gamerProfileId
        }

    override val currentAppLanguage: String?
        get() {
            val currentProfile = sessionState.currentProfile
            val currentAppLanguage: String =
                if (currentProfile == null || currentProfile.primaryLanguage.isNullOrEmpty()) Locale.getDefault().language
                else currentProfile.primaryLanguage!!
            // Falls back to the device locale's language when there is no profile or its primary
            // language is null or empty. A profile with no primary language on a French-locale
            // device, for example, gives fr.
            return currentAppLanguage
        }

    companion object {

        const val DEFAULT_FLAG: Int = 0
    }
}
