package com.netflix.mediaclient.service.user

import accountemail.UserEmail
import app.agent.BaseAgent
import agentcore.ServiceLocator
import agentcore.ServiceLocatorImpl
import agentcore.SessionInfo
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import authprovider.AuthProviderRegistry
import authprovider.DeviceAuthProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.BuildUtils
import com.netflix.mediaclient.util.PreferenceEditor
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.ProfileSelectionUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import configagent.ConfigAgent
import configagent.ConfigAgentImpl
import graphql.client.GraphQLRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loggingagent.LoggingAgent
import loggingagent.LoggingAgentImpl
import logoutrequest.LogoutRequest
import mslagent.MslAgent
import mslagent.MslAgentImpl
import org.json.JSONException
import preinit.AgentPreInitializer
import preinit.MissingCredentialsPreInitializer
import preinit.NoUserPreInitializer
import preinit.PreInitListener
import preinit.StoredCredentialsPreInitializer
import profilegate.ProfileGateMode
import ssoflow.SsoResult
import ssoflow.SsoResultType
import ssostate.SsoCallbacks
import app.lifecycle.StatusCodes
import unnamed._u6e8u6e6u6e4
import userdata.UserDataAgent
import userdata.UserDataAgentImpl
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine

/**
 * Manages the signed-in user: login, logout, profile selection and SSO sign-in.
 */
class UserAgentImpl2(context: PlatformClientContext?, config: List<*>) : BaseAgent(context!!, config),
    UserAgent, PreInitListener {
    val mMainHandler = Handler(Looper.getMainLooper())
    /**
     * Handed to the SSO workflow.
     */
    val mSsoCallbacks = SsoCallbacks()
    lateinit var sessionState: UserSessionState
    lateinit var logoutWorkflow: LogoutWorkflow
    /**
     * Listeners notified on login and logout.
     */
    val listeners: MutableSet<UserStatusListener> =
        ConcurrentHashMap.newKeySet()

    /**
     * Whether a one time deletion of all user data is pending
     */
    var rPendingDataDeletion = false
    lateinit var profileGate: ProfileGate
    var ngpLoginHelper: NgpLoginConfigHelper? = null
    /**
     * The device auth agent.
     */
    val deviceAuthAgent: Lazy<DeviceAuthAgent> =
        lazy { (getLocator() as ServiceLocatorImpl).getAgent(DeviceAuthAgent::class.java) as DeviceAuthAgent }
    /**
     * The logging agent.
     */
    val loggingAgent: Lazy<LoggingAgent> =
        lazy { (getLocator() as ServiceLocatorImpl).getAgent(LoggingAgent::class.java) as LoggingAgent }
    /**
     * The msl agent.
     */
    val mslAgent: Lazy<MslAgent> =
        lazy { (getLocator() as ServiceLocatorImpl).getAgent(MslAgent::class.java) as MslAgent }
    /**
     * Get user agent name
     */
    override val agentName: String = c_2.Qii("")
    val loginInProgress = AtomicBoolean(false)

    override fun setLocator(locator: ServiceLocator) {
        this.serviceLocator = locator
        val agent = requireNotNull((locator as ServiceLocatorImpl).getAgent(ConfigAgent::class.java)) {
            c_2.Qii("")
        }
        this.profileGate = (agent as ConfigAgentImpl).profileGate.value

        this.sessionState = UserSessionState(platformContext, mMainHandler, locator)
        this.ngpLoginHelper = NgpLoginConfigHelper(context, mslAgent.value)
    }

    override fun getLocator(): ServiceLocator = super.getLocator()

    override fun getUserState(): UserAgent.UserState {
        return sessionState.currentUserState()
    }

    /**
     * Indicates whether or not the user profile should show Profile Gate or Profile Menu.
     *
     * @return true if profile gate should display, false otherwise
     * @throws UninitializedPropertyAccessException if the profile gate has not been set yet.
     */
    override fun shouldShowProfileGateOrMenu(): Boolean {
        val session = sessionState

        val state = session.currentUserState()
        var showGate = true
        if (state == UserAgent.UserState.LOGGED_IN && !ProfileUtils.isGateExempt(session.currentProfile)) {
            val gate = profileGate as ProfileGateImpl
            if (!gate.dismissed) {
                val gateMode = (gate.configAgent as ConfigAgentImpl).configStore.value.currentConfig().profileGateMode
                if (gateMode == ProfileGateMode.PROFILE_MENU) {
                    return showGate
                }
            }

            val gate2 = profileGate as ProfileGateImpl
            if (!gate2.dismissed) {
                val gateMode = (gate2.configAgent as ConfigAgentImpl).configStore.value.currentConfig().profileGateMode
                if (gateMode == ProfileGateMode.PROFILE_GATE) {
                    return showGate
                }
            }
            showGate = false
        }
        return showGate
    }

    @Synchronized
    fun checkLoginPreconditions(callback: UserAgentCallback?): Boolean {
        if (!isReady) {
            Log.warn(c_2.Qii(""), c_2.Qii(""))
            val statusCode = StatusCodes.NOT_READY
            Logger.INSTANCE.logEvent(ErrorOccurred(
                null,
                ErrorType.identity,
                ErrorDetails(
                    statusCode.getStatusCode().value.toString(),
                    statusCode.getStatusCode().name,
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId
            ))
            callback?.onLogoutComplete(statusCode, null)
            return true
        }
        if (!isUserLoggedIn()) {
            Log.warn(c_2.Qii(""), c_2.Qii(""))
            callback?.onLogoutComplete(StatusCodes.OK, null)
            return true
        }
        if (loginInProgress.getAndSet(true)) {
            Log.warn(c_2.Qii(""), c_2.Qii(""))
            callback?.onLogoutComplete(StatusCodes.OK, null)
            return true
        }
        return false
    }

    override fun isUserLoggedIn(): Boolean {
        return sessionState.currentUserState() != UserAgent.UserState.NOT_LOGGED_IN
    }

    override val currentProfile: UserProfile?
        get() {
            return sessionState.currentProfile
        }

    override val currentProfileGuid: String?
        get() {
            val profile = sessionState.currentProfile
            return profile?.getProfileGuid()
        }

    override fun isCurrentProfileActivated(): Boolean {
        return sessionState.currentProfileActivated
    }

    override fun addListener(listener: UserStatusListener) {
        listeners.add(listener)
    }

    @Synchronized
    override fun logoutUser(callback: UserAgentCallback?) {
        performClientLogout(
            UserAgent.LogoutReason.USER,
            callback
        )
    }

    @Throws(JSONException::class)
    override fun performInit() {
        logoutWorkflow = LogoutWorkflow(context, super.getLocator())
        val authProviderRegistry = AuthProviderRegistry.instance
        val appContext = context
        val deviceAuthData = deviceAuthAgent.value.getAuthData()
        authProviderRegistry.provider = DeviceAuthProvider(appContext, deviceAuthData)

        // restore cached user profiles
        val session = sessionState
        val userProfilesJson = PreferenceUtils.getString(session.context, c_2.Qii(""), null)
        Log.verbose(
            c_2.Qii(""),
            c_2.Qii(""),
            userProfilesJson
        )
        if (userProfilesJson != null) {
            session.profiles = ProfileUtils.parseProfiles(userProfilesJson)
        } else {
            Log.warn(c_2.Qii(""), c_2.Qii(""))
        }

        // restore cached user email
        val currentUserEmail = PreferenceUtils.getString(session.context, c_2.Qii(""), null)
        Log.verbose(
            c_2.Qii(""),
            c_2.Qii(""),
            currentUserEmail
        )
        if (currentUserEmail != null) {
            if (Log.isDebugEnabled) {
                Log.verbose(c_2.Qii(""), c_2.Qii("") + currentUserEmail)
            }
            var userEmail: UserEmail? = null
            if (!StringUtils.isEmpty(currentUserEmail)) {
                userEmail = UserEmail(currentUserEmail)
                if (Log.isDebugEnabled) {
                    Log.verbose(
                        c_2.Qii(""),
                        c_2.Qii("") + userEmail
                    )
                }
            }
            session.userEmail = userEmail
        } else {
            Log.warn(c_2.Qii(""), c_2.Qii(""))
        }

        val storedUserId = session.lastUserId
        Log.verbose(
            c_2.Qii(""),
            c_2.Qii(""),
            storedUserId
        )
        val storedLocator = session.locator as ServiceLocatorImpl
        val mslAuthAgent = storedLocator.agentsByName[c_2.Qii("")] as MslAgentImpl
        if (!mslAuthAgent.hasUserCredentials(storedUserId)) {
            Log.verbose(
                c_2.Qii(""),
                c_2.Qii("")
            )
        } else {
            Log.verbose(c_2.Qii(""), c_2.Qii(""))
            session.credentialRegistry.updateUserId(storedUserId)
            session.setCurrentUser(storedUserId, UserIdSource.RESTORED)
        }
        // debug builds accept headless login broadcasts
        if (BuildUtils.isDebugBuild(context)) {
            Log.warn(c_2.Qii(""), c_2.Qii(""))
            val loginHitFilter = IntentFilter(c_2.Qii(""))
            val mmsHitFilter = IntentFilter(c_2.Qii(""))
            val headlessReceiver = UserAgentImpl2HeadlessReceiver(this)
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
                context.registerReceiver(headlessReceiver, loginHitFilter)
                context.registerReceiver(headlessReceiver, mmsHitFilter)
            }
            Log.warn(
                c_2.Qii(""),
                c_2.Qii("")
            )
        }
        val locator: ServiceLocator = super.getLocator()
        val lastUserId = sessionState.lastUserId
        val isNoUserLastLoggedIn = StringUtils.isEmpty(lastUserId)
        Log.verbose(
            c_2.Qii(""),
            c_2.Qii(""), lastUserId, !isNoUserLastLoggedIn
        )
        val preInit: AgentPreInitializer

        if (isNoUserLastLoggedIn) {
            Log.verbose(c_2.Qii(""), c_2.Qii(""))
            SessionInfo.loginType = c_2.Qii("")
            preInit = NoUserPreInitializer(locator)
        } else {
            Log.verbose(c_2.Qii(""), c_2.Qii(""))
            Log.verbose(
                c_2.Qii(""),
                c_2.Qii(""),
                lastUserId
            )
            val locatorImpl = locator as ServiceLocatorImpl
            if ((locatorImpl.getAgent(MslAgent::class.java) as MslAgentImpl).hasUserCredentials(lastUserId)) {
                SessionInfo.loginType = c_2.Qii("")
                preInit = StoredCredentialsPreInitializer(locatorImpl)
            } else {
                SessionInfo.loginType = c_2.Qii("")
                preInit = MissingCredentialsPreInitializer(locatorImpl, lastUserId)
            }
        }
        preInit.listener = this
        preInit.start()
    }

    override fun loginUser(params: LoginParams, callback: UserAgentCallback) {
        Log.verbose(c_2.Qii(""), c_2.Qii(""))
        val appContext = context
        val currentTimestamp = System.currentTimeMillis()

        PreferenceUtils.putLong(appContext, c_2.Qii(""), currentTimestamp)

        PreferenceUtils.flush(appContext)

        loginInProgress.set(false)

        val authorizationCallback =
            UserAgentImpl2LoginCallback(
                this, callback
            )
        LoginWorkflow(
            mMainHandler,
            this,
            mslAgent.value
        ).start(params, authorizationCallback, true)
    }

    @Synchronized
    fun performClientLogout(reason: UserAgent.LogoutReason, callback: UserAgentCallback?) {
        Log.verbose(c_2.Qii(""), c_2.Qii("") + reason)
        if (reason != UserAgent.LogoutReason.SHARED) {
            Log.verbose(c_2.Qii(""), lifecycleState.toString() + c_2.Qii(""))

            val workflow = logoutWorkflow
            val suffix = c_2.Qii("")
            Log.verbose(
                c_2.Qii(""),
                c_2.Qii(""),
                workflow.activeRequest,
                suffix
            )
            workflow.setActiveRequest(null)
        }
        if (checkLoginPreconditions(callback)) {
            return
        }

        SessionInfo.recordLogout(reason.toLogoutCode())

        val userId = (mSLUserCredentialRegistry as MslUserCredentialRegistryImpl).userId
        val registry = sessionState.credentialRegistry
        LogoutCredentialHandler(userId, null, registry)
        val logoutRequestCallback = UserAgentImpl2LogoutCallback(this, reason, callback)
        LogoutRequest(
            graphQLRepository as GraphQLRepositoryImpl,
            logoutRequestCallback
        ).send()
    }

    fun performLogout(reason: UserAgent.LogoutReason) {
        val reasonStr = when (reason) {
            UserAgent.LogoutReason.USER -> ""
            UserAgent.LogoutReason.SERVER -> ""
            UserAgent.LogoutReason.ENTITY_REAUTH -> ""
            UserAgent.LogoutReason.MSL -> _u6e8u6e6u6e4.`_۟ۦۥ`(9653)
            UserAgent.LogoutReason.SHARED -> ""
        }

        Logger.INSTANCE.logEvent(SignedOut(c_2.Qii(reasonStr)))

        val sharedHandler = ThreadUtils.mainHandler
        // flush all logs
        if (Looper.myLooper() == Looper.getMainLooper()) {
            (loggingAgent.value as LoggingAgentImpl).flush()
        } else {
            launch(Dispatchers.Main) { (loggingAgent.value as LoggingAgentImpl).flush() }
        }

        // Clear cached device data and MSL user data
        val deviceInfo = DeviceInfoProvider.getInstance(context)
        synchronized(deviceInfo) {
            DeviceInfo.cachedData = null
            PreferenceUtils.remove(deviceInfo.appContext, c_2.Qii(""))
        }
        sessionState.onLogout(reason)
        (mslAgent.value as MslAgentImpl).clearUserData()

        val userDataAgent = (super.getLocator() as ServiceLocatorImpl).getAgent(UserDataAgent::class.java) as UserDataAgent?

        if (userDataAgent != null) {
            Log.verbose(c_2.Qii(""), c_2.Qii(""))
            (userDataAgent as UserDataAgentImpl).clearAll()
        }
        clearStoredLogin()
        GamesMenuPopupWindow.reset()
        UserStatusNotifier.notifyLogout(mMainHandler, listeners, reason)
    }

    fun clearStoredLogin() {
        val session = sessionState
        val AUTH_PREF = PreferenceEditor(session.context)
        AUTH_PREF.remove(c_2.Qii(""))
        AUTH_PREF.remove(c_2.Qii(""))
        AUTH_PREF.remove(c_2.Qii(""))
        val remembermeKey = c_2.Qii("")
        if (StringUtils.isEmpty(remembermeKey)) {
            Log.warn(c_2.Qii(""), c_2.Qii(""))
        } else {
            try {
                AUTH_PREF.prefsEditor.putBoolean(remembermeKey, false)
            } catch (e: Throwable) {
                Log.error(
                    c_2.Qii(""),
                    c_2.Qii(""),
                    e
                )
            }
        }
        AUTH_PREF.commit()
    }

    override fun removeListener(listener: UserStatusListener) {
        listeners.remove(listener)
    }

    override val mSLUserCredentialRegistry: MSLUserCredentialRegistry
        get() {
            return sessionState.credentialRegistry
        }

    override fun getMSLUserCredentialRegistry(userId: String?): MSLUserCredentialRegistry? {
        val mslAuthAgent: MslAgent = mslAgent.value

        if (StringUtils.isEmpty(userId)) {
            return null
        }

        var mslUserCredRegistry: MSLUserCredentialRegistry? = null
        if (!(mslAuthAgent as MslAgentImpl).hasUserCredentials(userId)) {
            Log.e(
                c_2.Qii(""), c_2.Qii(""), userId
            )
        } else {
            Log.verbose(
                c_2.Qii(""),
                c_2.Qii(""), userId
            )
            mslUserCredRegistry = StoredUserCredentialRegistry(userId)
        }
        return mslUserCredRegistry
    }

    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        val loginHelper = ngpLoginHelper!!
        val cachedConfig = loginHelper.getCachedConfig()
        if (cachedConfig != null) {
            Log.d(c_2.Qii(""), c_2.Qii(""))
            callback.onLoginConfigSuccess(cachedConfig)
            if (!loginHelper.needsRefresh) {
                return
            }
            Log.d(c_2.Qii(""), c_2.Qii(""))
            loginHelper.needsRefresh = false
        } else {
            // no cached configuration yet: answer once the fetch completes
            synchronized(loginHelper.lock) {
                loginHelper.pendingCallbacks.add(callback)
            }
        }
        loginHelper.fetchConfig()
    }

    @Synchronized
    override fun requestSharedLogout() {
        val agent = (super.getLocator() as ServiceLocatorImpl).getAgent(ConfigAgent::class.java)!!
        val accountFlags = (agent as ConfigAgentImpl).configStore.value.currentConfig().accountFlags

        if (accountFlags != null && accountFlags.sharedLogoutDisabled == true) {
            Log.d(c_2.Qii(""), c_2.Qii(""))
        } else {
            performClientLogout(
                UserAgent.LogoutReason.SHARED,
                null
            )
        }
    }

    /**
     * Logs the user out when MSL asks for it.
     */
    override fun requestMslLogout() {
        val logoutWorkflow = logoutWorkflow
        val suffix = c_2.Qii("")
        Log.verbose(
            c_2.Qii(""),
            c_2.Qii(""),
            logoutWorkflow.activeRequest,
            suffix
        )
        logoutWorkflow.setActiveRequest(null)
        Log.verbose(c_2.Qii(""), c_2.Qii(""))
        if (checkLoginPreconditions(null)) {
            return
        }
        val reason = UserAgent.LogoutReason.MSL

        SessionInfo.recordLogout(reason.toLogoutCode())

        val userId = (mSLUserCredentialRegistry as MslUserCredentialRegistryImpl).userId
        val registry = sessionState.credentialRegistry
        LogoutCredentialHandler(userId, null, registry)

        val logoutAccountParams =
            LogoutRequest(graphQLRepository as GraphQLRepositoryImpl, null)
        logoutAccountParams.send()

        Log.verbose(c_2.Qii(""), c_2.Qii(""))
        performLogout(reason)
    }

    @Synchronized
    override fun requestNgpAccessLogout(
        reason: UserAgent.LogoutReason,
        callback: UserAgentCallback?
    ) {
        performClientLogout(reason, callback)
    }

    override fun selectProfile(
        profileId: String?,
        pin: String?,
        callback: UserAgentCallback?
    ) {
        Log.verbose(c_2.Qii(""), c_2.Qii("") + profileId)
        val mslAuthAgent: MslAgent = mslAgent.value
        val netflixFramework: LoggingAgent = loggingAgent.value
        val profileSelector =
            if (ProfileSelectionUtils.useAlternateWorkflow(context)) AltSelectProfileWorkflow(
                this,
                mslAuthAgent,
                netflixFramework
            ) else SelectProfileWorkflow(this, mslAuthAgent, netflixFramework)

        // do the actual Select profile
        profileSelector.start(profileId, pin, callback)
    }

    override fun refreshProfiles(callback: RefreshAccountWorkflow.RefreshAccountCallback?) {
        Log.verbose(c_2.Qii(""), c_2.Qii(""))
        AccountRefresher(this).refresh(callback, false)
    }

    /**
     * Called once the pre-initializer started in [performInit] is done.
     */
    fun onPreInitComplete() {
        val status = StatusCodes.OK
        Log.verbose(c_2.Qii(""), c_2.Qii("") + status.isSucceeded())
        initCompleted(status)

        val mslAuthAgent: MslAgent = mslAgent.value
        val profileGuid = currentProfileGuid
        if (!(mslAuthAgent as MslAgentImpl).hasUserCredentials(profileGuid)) {
            ngpLoginHelper!!.fetchConfig()
        }
    }

    override fun onGamerAccessTokenRenewed(gamerAccessToken: String?) {

        // parameter validation
        if (StringUtils.isEmpty(gamerAccessToken)) {
            return
        }

        // get an instance of the ngp user object
        val profile = sessionState.currentProfile
        if (profile != null) {
            Log.d(
                c_2.Qii(""),
                c_2.Qii("")
            )
            profile.setGamerAccessToken(gamerAccessToken)
            sessionState.updateProfile(profile)
        }
    }

    override fun oneTimeDeleteUserData(): Boolean {
        val pendingDeletion = rPendingDataDeletion
        if (pendingDeletion) {
            rPendingDataDeletion = false
        }
        return pendingDeletion
    }

    /**
     * Reads the shared logout store, unless shared logout is disabled by the account flags.
     */
    override suspend fun performSharedLogoutCheck(): Boolean {
        val agent = (super.getLocator() as ServiceLocatorImpl).getAgent(ConfigAgent::class.java)!!
        val accountFlags = (agent as ConfigAgentImpl).configStore.value.currentConfig().accountFlags

        if (accountFlags != null && accountFlags.sharedLogoutDisabled == true) {
            Log.d(c_2.Qii(""), c_2.Qii(""))
            return false
        }
        val ngpStore = (super.getLocator() as ServiceLocatorImpl).ngpStore
        return suspendCoroutine { continuation ->
            ngpStore.readLogoutStore(UserAgentImpl2SharedLogoutCallback(this, continuation))
        }
    }

    override fun setPreferredLanguage(preferredLanguage: String) {
        val userProfile = sessionState.currentProfile
        userProfile?.setGamePreferredLanguage(preferredLanguage)
    }

    override suspend fun startSsoFlow(): SsoResult {
        val appContext = context
        val currentTimestamp = System.currentTimeMillis()
        PreferenceUtils.putLong(appContext, c_2.Qii(""), currentTimestamp)
        PreferenceUtils.flush(appContext)

        val agent = (super.getLocator() as ServiceLocatorImpl).getAgent(ConfigAgent::class.java)!!
        val accountFlags = (agent as ConfigAgentImpl).configStore.value.currentConfig().accountFlags
        if (accountFlags != null && accountFlags.ssoDisabled == true) {
            Log.d(c_2.Qii(""), c_2.Qii(""))
            return SsoResult(SsoResultType.FALLBACK, StatusCodes.OK, c_2.Qii(""))
        }

        val ssoWorkflow = SsoLoginWorkflow(
            mMainHandler,
            this,
            mslAgent.value,
            (super.getLocator() as ServiceLocatorImpl).ngpStore,
            mSsoCallbacks
        )
        val status: Status = ssoWorkflow.run()
        Log.verbose(c_2.Qii(""), c_2.Qii("") + status)
        if (status.isSucceeded()) {
            UserStatusNotifier.notifyLogin(mMainHandler, listeners)
            return SsoResult(
                SsoResultType.SUCCESS,
                StatusCodes.OK,
                profileGateReason = ProfileGateReason.ssoTokenSignIn
            )
        }

        // these status codes fall back to the regular sign-in instead of failing
        val result: SsoResult
        if (status.getStatusCode() != StatusCode.SSO_NO_CREDENTIALS &&
            status.getStatusCode() != StatusCode.SSO_CANCELLED &&
            status.getStatusCode() != StatusCode.SSO_UNAVAILABLE
        ) {
            result = SsoResult(SsoResultType.FAILURE, status, c_2.Qii(""))
        } else {
            result = SsoResult(SsoResultType.FALLBACK, StatusCodes.OK, status.getStatusCode().name)
        }
        return result
    }

    /**
     * Get all profiles for current account (if there is one)
     *
     * @return Array of [UserProfile] objects for signed in user
     */
    override val allProfiles: Array<UserProfile>?
        get() {
            val userProfiles = sessionState.profiles ?: return null
            return userProfiles.toTypedArray<UserProfile>()
        }

    override val currentPlayerId: String?
        get() {
            val currentProfile = sessionState.currentProfile
            return currentProfile?.getUcid()
        }

    override val currentAppLanguage: String
        get() {
            val currentProfile = sessionState.currentProfile
            val currentAppLanguage: String =
                if (currentProfile == null || StringUtils.isEmpty(currentProfile.getPrimaryLanguage())) DeviceInfoProvider.getInstance(
                    context
                ).getLocale().language else currentProfile.getPrimaryLanguage()!!
            return currentAppLanguage
        }

    companion object {

        const val DEFAULT_FLAG: Int = 0
    }
}
