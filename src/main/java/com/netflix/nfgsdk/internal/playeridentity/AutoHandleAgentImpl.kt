package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesEnd
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesError
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError
import com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.toString as DeviceAuthStorage
import com.netflix.mediaclient.service.user.CpuFrequencyMetricsCollector
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.putMetric as UserStatusAdapter
import com.netflix.mediaclient.util.getProcessorCountFromProc
import com.netflix.nfgsdk.internal.g.setIsValid
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.diff as AutoHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.diff.getMetric as AutoHandleResult
import com.netflix.nfgsdk.internal.playeridentity.putMetric as Status
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

import java.util.UUID

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Work launched here runs in this object's own scope, by default on Dispatchers.IO, so fetches
 * outlive the caller's coroutine and are not cancelled with it.
 */
internal class AutoHandleAgentImpl(
    private val context: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("AutoHandleAgentImpl")
) : AutoHandleAgent, CoroutineScope {
    /**
     * Serializes prefetch runs, so that two triggers such as init and a profile change count and
     * fill the slots one after the other rather than both fetching for the same empty slot.
     */
    private val fetchMutex = Mutex()
    companion object {

        private const val PREFERENCE_AUTO_HANDLE = "nf_identity_autoHandle"
        private const val FIRST_AUTO_HANDLE_PREF = "firstAutoHandle"
        private const val SECOND_AUTO_HANDLE_PREF = "secondAutoHandle"
    }

    /**
     * Like userAgent and identitySource, this is assigned only in initialize; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var prefetchStore: set
    /**
     * Stays non-null after the first initialize, so a repeated initialize does not add a second
     * listener to the user agent.
     */
    private var userStatusListener: UserStatusListener? = null
    lateinit var userAgent: UserAgent
        private set
    lateinit var identitySource: setIsValid
    /**
     * Only logs the failure: an exception in a launched fetch ends that coroutine without reaching
     * any caller.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            Log.putMetric(
                PREFERENCE_AUTO_HANDLE,
                "prefetchAutoHandle Failed exception: $throwable"
            )
        }

    // Profile flags kept in the store's NgpStoreApi.FeatureFlagsBlob.
    private var profileFlags: MutableList<NgpStoreApi.ProfileFeatureFlags> = mutableListOf()

    /**
     * Marks the tooltip as shown for the current profile, then writes the whole profileFlags list,
     * covering every profile, to device storage; with no current profile nothing changes.
     */
    override fun diff() {
        Log.getMetric(PREFERENCE_AUTO_HANDLE, "suggestHandleTooltipShown:: updating sharedStorage.")

        userAgent.currentProfileGuid?.let { profileId ->
            setProfileTooltip(profileId, true)
            // When the platform property or its storage is null, the flag is set only in memory
            // and is lost with this object.
            val deviceStorage = NetflixPlatformProvider.netflixPlatformProperty?.metric?.diff()
            deviceStorage?.let {
                Log.getMetric(PREFERENCE_AUTO_HANDLE, "writing profileFlags: $profileFlags")
                DeviceAuthStorage.putMetric(it, context, profileFlags)
            }
        }
    }

    /**
     * Serves prefetched handles before fetching: the first key is checked, then the second, and
     * the first non-null value wins. For example, if the first slot is empty and the second holds
     * a handle, that handle is returned with status Ok and code 0, and the second slot is cleared.
     */
    override suspend fun getMetric(): AutoHandleResult {
        val nextAutoHandle =
            listOf(FIRST_AUTO_HANDLE_PREF, SECOND_AUTO_HANDLE_PREF)
                .firstNotNullOfOrNull { preferenceKey ->
                    getProcessorCountFromProc.getMetric(context, preferenceKey, null)?.also {
                        // The slot is cleared as soon as it is read, so each prefetched handle is
                        // served at most once.
                        getProcessorCountFromProc.putMetric(context, preferenceKey, null)
                    }
                }
        if (nextAutoHandle != null) {
            storeAutoHandle(nextAutoHandle)
            return AutoHandleResult(Status.Ok, nextAutoHandle, 0)
        }

        // Bridges the launched request to this suspend call; the caller stays suspended until the
        // finally block resumes it.
        return suspendCoroutine { continuation ->
            Log.getMetric(PREFERENCE_AUTO_HANDLE, "no prefetched handles, fetching directly")
            val requestId = UUID.randomUUID().toString()
            val request = AutoHandleRequest(userAgent, false, requestId)
            launch(exceptionHandler) {
                val result = request.putMetric()
                Log.getMetric(PREFERENCE_AUTO_HANDLE, "getSuggestedHandle Response $result")
                try {
                    // With prefetchedHandle false, an Ok result carrying a handle is also passed
                    // to storeAutoHandle and logged as served.
                    logFetchResult(result, false, requestId)
                } finally {
                    // The caller gets the fetched result even when logging or storing it throws.
                    continuation.resume(result)
                }
            }
        }
    }

    /**
     * This is an explicit request to get an handle.
     */
    override suspend fun putMetric(): AutoHandleResult {
        // Unlike getMetric(), this never reads the prefetched slots, so it always costs a request
        // and leaves stored handles in place.
        return suspendCoroutine { continuation ->
            Log.getMetric(PREFERENCE_AUTO_HANDLE, "fetching autoHandle")
            val requestId = UUID.randomUUID().toString()
            val request = AutoHandleRequest(userAgent, false, requestId)
            launch(exceptionHandler) {
                val result = request.putMetric()
                Log.getMetric(PREFERENCE_AUTO_HANDLE, "getSuggestedHandle Response $result")
                try {
                    logFetchResult(result, false, requestId)
                } finally {
                    // The caller gets the fetched result even when logging or storing it throws.
                    continuation.resume(result)
                }
            }
        }
    }

    /**
     * Records the outcome of a save: on Ok it logs a save-end event, using "gotNull" when the
     * result has no handle, and then calls prefetchStore.putMetric(); any other status logs a save
     * error and leaves prefetchStore untouched.
     */
    override fun putMetric(result: SetHandleRequest.Result) {
        when (result.diff()) {
            getMetric.Ok -> {
                Logger.logEvent(
                    SavePlayerHandleEnd(
                        result.set()?.getMetric() ?: "gotNull",
                        prefetchStore.CompositeMetrics(),
                        null,
                        false,
                        0L,
                        result.diff().ordinal.toString(),
                        result.diff().name,
                        0L,
                        null,
                        identitySource.CompositeMetricsCollectorBuilder(),
                        NetflixPlatformProvider.getGameSdkType(),
                        null
                    )
                )
                prefetchStore.putMetric()
            }
            else -> {
                Logger.logEvent(
                    SavePlayerHandleError(
                        0L,
                        null,
                        null,
                        ErrorType.identity,
                        null,
                        ErrorDetails(
                            result.getMetric().toString(),
                            result.diff().name,
                            false,
                            "none",
                            emptyArray()
                        ),
                        identitySource.CompositeMetricsCollectorBuilder(),
                        NetflixPlatformProvider.getGameSdkType(),
                        null
                    )
                )
            }
        }
    }

    /**
     * The order matters: userAgent and identitySource are assigned first because the prefetch and
     * the event logging read them, and prefetchStore is built before any handle can be served.
     */
    suspend fun initialize(userAgent: UserAgent, identitySource: setIsValid) {
        this.userAgent = userAgent
        this.identitySource = identitySource
        // Makes sure the current profile has a flags entry, adding one with the tooltip not shown;
        // an existing value is kept.
        userAgent.currentProfileGuid?.let { currentProfileId ->
            setProfileTooltip(currentProfileId, false)
        }
        prefetchStore = set(context, identitySource)
        // The source "doInit" never takes the login-only extra prefetch in
        // checkAndRefreshOnUserAuth.
        if (userAgent.isUserLoggedIn) {
            checkAndRefreshOnUserAuth(userAgent, "doInit")
        }
        if (userStatusListener == null) {
            Log.getMetric(
                PREFERENCE_AUTO_HANDLE,
                "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}"
            )

            // The listener captures this call's userAgent parameter, so later profile changes
            // refresh through that agent.
            val listener = object : UserStatusAdapter() {
                override fun onProfileChange(profileChanged: Boolean) {
                    // Only a real profile change starts a refresh, and each refresh is launched in
                    // this object's scope.
                    if (profileChanged) {
                        Log.getMetric(PREFERENCE_AUTO_HANDLE, "onProfileChange userStatusListener ")
                        launch {
                            checkAndRefreshOnUserAuth(userAgent, "onProfileChange")
                        }
                    }
                }
            }
            userAgent.addListener(listener)
            userStatusListener = listener
        } else {
            Log.getMetric(
                PREFERENCE_AUTO_HANDLE,
                "userAgent state listener already registered, ignore."
            )
        }

        // Read stored featureFlagsBlob from Store
        NetflixPlatformProvider.netflixPlatformProperty?.metric?.diff()?.let {
            DeviceAuthStorage.set(
                it,
                object : DeviceAuthStorage.diff {
                    // A null blob or null flags keeps the in-memory list. Otherwise the stored
                    // list replaces it, which drops the entry added earlier in initialize, so the
                    // current profile's entry is ensured again.
                    override fun set(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?) {
                        Log.getMetric(PREFERENCE_AUTO_HANDLE, "featureFlagsBlob: $featureFlagsBlob")
                        if (featureFlagsBlob != null && featureFlagsBlob.flags != null) {
                            profileFlags = featureFlagsBlob.flags!! as MutableList<NgpStoreApi.ProfileFeatureFlags>
                            this@AutoHandleAgentImpl.userAgent.currentProfileGuid?.let { currentProfileId ->
                                setProfileTooltip(currentProfileId, false)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Finds or creates the entry for profileGuid. isShown false never clears a flag: for example,
     * an entry already true stays true, while a new entry starts false.
     */
    private fun setProfileTooltip(profileGuid: String, isShown: Boolean) {
        val flags = profileFlags.find { it.profileGuid == profileGuid }
            ?: (
                NgpStoreApi.ProfileFeatureFlags().apply {
                    this.profileGuid = profileGuid
                    autoHandleToolTipShown = false
                }
                ).also { profileFlags.add(it) }
        if (isShown) {
            flags.autoHandleToolTipShown = true
        }
        Log.getMetric(PREFERENCE_AUTO_HANDLE, "setTooltipForProfile mNgpStoreProfileFlags:$profileFlags")
    }

    /**
     * Passes the served handle to prefetchStore before logging the serve event; both getMetric()
     * paths end here when they obtain a handle.
     */
    private fun storeAutoHandle(handle: String) {
        prefetchStore.set(handle)
        // when an handle is served to the user.
        Logger.logEvent(
            ServePlayerAutoGenHandle(
                handle,
                identitySource.CompositeMetricsCollectorBuilder(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * When isHandleRequired is false, no coroutine is launched and no slots are read.
     */
    private fun checkAndRefreshOnUserAuth(userAgent: UserAgent, source: String) {
        if (!isHandleRequired(userAgent)) {
            Log.getMetric(
                PREFERENCE_AUTO_HANDLE,
                "checkAndRefreshOnUserAuth - skip, isHandleRequired = false"
            )
            return
        }
        launch(exceptionHandler) {
            fetchMutex.withLock {
                // Read inside the lock, so a concurrent run cannot change the stored count between
                // the count and the fill.
                val handlesAvailable = countStoredHandles()
                val handlesNeeded = countHandlesNeeded(userAgent)

                // Prefetch at most one handle, and only when more handles are needed than
                // are already stored.
                // On login with no handles needed, the extra slot is still refilled.
                val handlesToPrefetch =
                    (handlesNeeded - handlesAvailable).coerceAtMost(1)
                        .takeIf { it > 0 } // skip prefetch
                        // onLogin with no handles needed, prefetch one anyway.
                        ?: if (source == "onLogin" && handlesNeeded == 0) 1 else null

                Log.getMetric(
                    PREFERENCE_AUTO_HANDLE,
                    "checkAndRefreshOnUserAuth - source:$source, handlesNeeded: $handlesNeeded, " +
                        "handlesPrefetched:$handlesAvailable, handlesToPrefetch:$handlesToPrefetch"
                )
                // A null count skips fetching, while the lock is still released normally by
                // withLock.
                handlesToPrefetch?.let { size ->
                    repeat(size) { index ->
                        val requestId = UUID.randomUUID().toString()
                        val result =
                            AutoHandleRequest(userAgent, true, requestId).putMetric()
                        Log.getMetric(
                            PREFERENCE_AUTO_HANDLE,
                            "prefetchedHandle source:$source, req:$index, Response $result"
                        )
                        logFetchResult(result, true, requestId)
                        // Only a non-null handle is stored, so a failed fetch leaves both slots as
                        // they were.
                        result.CompositeMetrics()?.let {
                            putPrefetchedHandle(it)
                        }
                    }
                }
            }
        }
    }

    // Two preference keys allow two prefetched handles to be stored at the same time.
    private fun putPrefetchedHandle(handle: String) {
        for (preferenceKey in listOf(FIRST_AUTO_HANDLE_PREF, SECOND_AUTO_HANDLE_PREF)) {
            if (getProcessorCountFromProc.getMetric(context, preferenceKey, null) == null) {
                getProcessorCountFromProc.putMetric(context, preferenceKey, handle)
                return
            }
        }
        Log.getMetric(
            PREFERENCE_AUTO_HANDLE,
            "putPrefetchedHandle - fetched extra unnecessarily"
        )
    }

    /**
     * Returns a value from 0 to 2, one for each key that holds a non-null value.
     */
    private fun countStoredHandles(): Int {
        var count = 0
        for (preferenceKey in listOf(FIRST_AUTO_HANDLE_PREF, SECOND_AUTO_HANDLE_PREF)) {
            if (getProcessorCountFromProc.getMetric(context, preferenceKey, null) != null) {
                count += 1
            }
        }
        return count
    }

    /**
     * On Ok, the end event is logged only when a handle is present; an Ok result without a handle
     * logs nothing. Prefetched results are never served here; they are stored by the caller
     * instead. Other statuses log an error carrying the status name and the result's putMetric()
     * value.
     */
    private fun logFetchResult(
        result: AutoHandleResult,
        prefetchedHandle: Boolean,
        requestId: String
    ) {
        when (result.set()) {
            Status.Ok -> {
                val handle = result.CompositeMetrics()
                handle?.let {
                    Logger.logEvent(
                        FetchPlayerAutoGenHandlesEnd(
                            arrayOf(it),
                            prefetchedHandle,
                            null,
                            false,
                            0L,
                            result.set().ordinal.toString(),
                            result.set().name,
                            0L,
                            requestId,
                            identitySource.CompositeMetricsCollectorBuilder(),
                            NetflixPlatformProvider.getGameSdkType(),
                            null
                        )
                    )
                }
                if (!prefetchedHandle && handle != null) {
                    storeAutoHandle(handle)
                }
            }
            else -> {
                Logger.logEvent(
                    FetchPlayerAutoGenHandlesError(
                        0L,
                        null,
                        null,
                        ErrorType.identity,
                        requestId,
                        ErrorDetails(
                            result.set().name,
                            result.putMetric(),
                            false,
                            "none",
                            emptyArray()
                        ),
                        identitySource.CompositeMetricsCollectorBuilder(),
                        NetflixPlatformProvider.getGameSdkType(),
                        null
                    )
                )
            }
        }
    }

    /**
     * Counts the non-kids profiles that have no fullHandle, but only while the user is logged in
     * and the current profile is activated; a null profile list counts as 0.
     */
    private fun countHandlesNeeded(userAgent: UserAgent): Int = if (userAgent.isUserLoggedIn && userAgent.isCurrentProfileActivated) {
        userAgent.allProfiles
            ?.count { !it.isKidsProfile && it.fullHandle == null }
            ?: 0
    } else {
        0
    }

    private fun isHandleRequired(userAgent: UserAgent): Boolean {
        // True when any profile passes CpuFrequencyMetricsCollector.CompositeMetrics; a null
        // profile list counts as required, so a prefetch check still runs.
        return userAgent.allProfiles?.any { CpuFrequencyMetricsCollector.CompositeMetrics(it) } ?: true
    }
}
