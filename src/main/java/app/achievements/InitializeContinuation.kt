/*
 * Keeps stored achievements in step with the server and turns on achievement notifications once an
 * activity is on screen. initialize links the GraphQL source to the agent's repository. It then
 * either starts a background sync of stored profiles or waits for login through a user-agent
 * listener. start hooks the activity tracker and registers the user-agent listener and network
 * callback if not already present, then logs the current profile's stored entries. refreshState
 * runs when an activity appears: it performs the full sync, updates the shared StateHolder and
 * calls start itself if start has not run yet.
 */
package app.achievements

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import achievement.events.AchievementEventLogger
import achievement.sync.SyncSteps
import com.netflix.games.progression.achievements.db.AchievementDbManager as AchievementRepository
import app.achievements.state.StateHolder
import app.achievements.state.SyncState
import app.achievements2.AchievementDataSource
import app.agent.BaseAgent
import app.holder.SessionHook
import app.lifecycle.ActivityCallback
import app.lifecycle.ActivityTracker
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitializeContinuation(
    private val context: Context,
    private val store: AchievementEventLogger,
) : SessionHook {

    /**
     * Convenience constructor that gives the instance its own new event logger; graphQLSource
     * below shares that same logger.
     */
    public constructor(context: Context) : this(context, AchievementEventLogger())

    /**
     * Built from the context when the instance is constructed; it is shared by loading, syncing
     * and saving so they all see the same stored entries.
     */
    val repository = AchievementRepository(context)

    /**
     * Its repository is only assigned in initialize, so initialize should run before anything
     * reaches SyncSteps.sync through refreshState.
     */
    val graphQLSource = AchievementDataSource(store)

    private var userAgentListener: UserAgentListener? = null

    private var networkCallback: NetworkCallback? = null

    private var userAgent: UserAgent? = null

    private var uiCallback: ActivityCallback? = null

    /**
     * Uses the monotonic clock since boot, so wall-clock changes do not affect it; start resets it
     * when the network callback is registered.
     */
    private var lastRefreshTime = SystemClock.elapsedRealtime()

    /**
     * Twenty seconds, in milliseconds.
     */
    private val timeoutMs = 20000

    val stateHolder = StateHolder()

    /**
     * Set by start and read by refreshState, so a refresh only calls start when it has not run
     * yet.
     */
    private var started = false

    override suspend fun initialize(agent: UserAgent) {
        userAgent = agent

        // The cast assumes every UserAgent passed in is a BaseAgent; any other type throws
        // ClassCastException here.
        graphQLSource.repository = (agent as BaseAgent).getGraphQLRepository()

        if (agent.isUserLoggedIn && agent.currentProfileGuid != null) {
            // Fire-and-forget on the IO dispatcher, so initialize returns before the sync
            // finishes.
            CoroutineScope(Dispatchers.IO)
                .launch { syncAchievements(agent) }
        } else {
            // Guarded by the null check so repeated calls never add a second listener to the
            // agent.
            if (userAgentListener == null) {
                Log.debug(
                    FetchProfilesContinuation.decode(""),
                    "${FetchProfilesContinuation.decode("")}${agent.isUserLoggedIn}",
                )
                val listener = UserAgentListener(this@InitializeContinuation, agent)
                agent.addListener(listener)
                userAgentListener = listener
            } else
                Log.debug(
                    FetchProfilesContinuation.decode(""),
                    FetchProfilesContinuation.decode(""),
                )
        }
        Log.debug(
            FetchProfilesContinuation.decode(""),
            "${FetchProfilesContinuation.decode("")}${stateHolder.state == SyncState.CONNECTED}",
        )
    }

    override suspend fun start(agent: UserAgent) {
        started = true
        // If the platform or its agent manager is missing, the tracker is null and the
        // notification setup is skipped entirely.
        val activityTracker = NetflixPlatformProvider.getNetflixPlatform()?.agentManager?.lifecycleTracker
        activityTracker?.let {
            Log.debug(
                FetchProfilesContinuation.decode(""),
                "${FetchProfilesContinuation.decode("")}${activityTracker.getCurrentActivity()}",
            )
            if (activityTracker.getCurrentActivity() != null) {
                // An activity is already showing, so notifications can start right away
                (userAgent?.clientContext as? com.netflix.nfgsdk.internal.GameAppContext)?.sdkUiApi?.startAchievementNotifications()
            } else {
                // No activity yet, so notifications wait until the tracker reports one through
                // startNotifications.
                registerCallback(activityTracker)
            }
        }

        // Same guard as in initialize; whichever of the two runs first registers the only
        // listener.
        if (userAgentListener == null) {
            Log.debug(
                FetchProfilesContinuation.decode(""),
                "${FetchProfilesContinuation.decode("")}${agent.isUserLoggedIn}",
            )
            val listener = UserAgentListener(this@InitializeContinuation, agent)
            agent.addListener(listener)
            userAgentListener = listener
        } else
            Log.debug(
                FetchProfilesContinuation.decode(""),
                FetchProfilesContinuation.decode(""),
            )
        val netflixGames = NetflixGames.getInstance()
        val achievementsApi = netflixGames.achievementApi

        if (networkCallback == null) {
            Log.debug(
                FetchProfilesContinuation.decode(""),
                "${FetchProfilesContinuation.decode("")}${agent.isUserLoggedIn}" +
                    "${FetchProfilesContinuation.decode("")}${stateHolder.state == SyncState.CONNECTED}",
            )

            // Restarts the refresh clock at the moment network monitoring begins.
            lastRefreshTime = SystemClock.elapsedRealtime()

            networkCallback = NetworkCallback(this@InitializeContinuation, agent)
            // Watch internet-capable Wi-Fi and cellular networks
            val request =
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build()

            val connectivityManager =
                context.getSystemService(ConnectivityManager::class.java)
            // If the system returns no ConnectivityManager, networkCallback stays set but is never
            // registered, and later calls to start will not retry.
            connectivityManager?.registerNetworkCallback(request, networkCallback!!)
        }
        // Runs on every start, not only on first registration.
        loadAchievements(agent.currentProfileGuid, repository, store)
        Log.debug(
            FetchProfilesContinuation.decode(""),
            "${FetchProfilesContinuation.decode("")}${stateHolder.state == SyncState.CONNECTED}",
        )
    }

    private suspend fun loadAchievements(
        profileGuid: String?,
        repository: AchievementRepository,
        store: AchievementEventLogger,
    ) {
        // A null profile guid means no entries are read or logged.
        profileGuid?.let {
            val list = repository.getEntries(profileGuid)
            store.logSummary(list)
        }
    }

    fun registerCallback(tracker: ActivityTracker) {
        Log.debug(FetchProfilesContinuation.decode(""), FetchProfilesContinuation.decode(""))
        val callback = ActivityCallback { startNotifications(it) }
        // The reference is kept in uiCallback; registerCallback has no guard, so each call adds
        // another listener.
        uiCallback = callback
        tracker.activityListeners.add(callback)
    }

    private fun startNotifications(_activity: Activity) {
        (userAgent?.clientContext as? com.netflix.nfgsdk.internal.GameAppContext)?.sdkUiApi?.let {
            Log.debug(FetchProfilesContinuation.decode(""), FetchProfilesContinuation.decode(""))
            it.startAchievementNotifications()
            // The refresh runs on IO, so the activity callback returns without waiting for the
            // sync.
            CoroutineScope(Dispatchers.IO)
                .launch { userAgent?.let { refreshState(it) } }
        }
    }

    suspend fun refreshState(agent: UserAgent) {
        if (ActivityUtils.isNetworkAvailable(context)) {
            if (stateHolder.state != SyncState.CONNECTED) {
                // Marks the state connected before syncing when the network is already up.
                stateHolder.state = SyncState.CONNECTED
            }
        }
        Log.debug(
            FetchProfilesContinuation.decode(""),
            "${FetchProfilesContinuation.decode("")}${agent.currentProfileGuid} ",
        )
        SyncSteps.sync(agent.currentProfileGuid, context, repository, graphQLSource, store)

        // recheck network after the sync
        val networkAvailbleTwo = ActivityUtils.isNetworkAvailable(context)
        // Once CONNECTED, the state is never set back here. For example, DISCONNECTED with the
        // network down before the sync but up after becomes CONNECTED, and start runs if started
        // is false.
        if (stateHolder.state != SyncState.CONNECTED) {
            stateHolder.state = if (networkAvailbleTwo) SyncState.CONNECTED else SyncState.DISCONNECTED
        }
        if (networkAvailbleTwo && !started) start(agent)
    }

    suspend fun syncAchievements(agent: UserAgent) {
        Log.debug(FetchProfilesContinuation.decode(""), FetchProfilesContinuation.decode(""))

        // A null profile list ends the sync with nothing read or saved.
        val profiles = agent.allProfiles

        if (profiles == null) {
            return
        }

        // A set, so each profile guid is kept once.
        val profileGuids = mutableSetOf<String>()
        profiles.forEach { profileGuids.add(it.profileGuid) }

        val accountGuids = repository.getAllGuids()

        val updatedAchievements = mutableListOf<AchievementEntry>()

        // Fetch achievements for stored profiles that are not among the account's current profiles
        accountGuids.forEach { guid ->
            if (!profileGuids.contains(guid)) {
                val achievements = repository.getEntries(guid)
                Log.debug(
                    FetchProfilesContinuation.decode(""),
                    "${FetchProfilesContinuation.decode("")}${achievements.size}" +
                        "${FetchProfilesContinuation.decode("")}$guid",
                )
                store.logSummary(achievements)
                // Example: stored guids A, B and C with account profiles only A means the entries
                // for B and C are logged and collected here.
                updatedAchievements.addAll(achievements)
            }
        }

        if (updatedAchievements.isEmpty()) {
            Log.debug(FetchProfilesContinuation.decode(""), FetchProfilesContinuation.decode(""))
            return
        }

        // The collected entries are written back in a single call rather than once per guid.
        repository.saveEntries(updatedAchievements)
        Log.debug(
            FetchProfilesContinuation.decode(""),
            "${FetchProfilesContinuation.decode("")}${updatedAchievements.size}" +
                FetchProfilesContinuation.decode(""),
        )
    }
}
