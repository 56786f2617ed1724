/*
 * Runs achievement unlocks, achievement list loads and the achievements panel for a game session,
 * logging a start event before each action and end events after it. The repository and progress
 * cache come lazily from the AgentState agent through the platform's agent locator, and the
 * UserAgent is looked up the same way. Unlock and list calls return a FAILED status at once if any
 * of the three is missing. Otherwise they hand fetching to FetchProfilesContinuation or
 * FetcherHolder, then report the outcome with profile metadata. In debug builds, registerReceivers
 * can attach one ActionReceiver to two intent filters.
 */
package app.achievements

import android.content.Context
import android.content.IntentFilter
import achievement.events.AchievementSink
import achievement.sync.FetchProfilesContinuation
import achievement.sync.FetcherHolder
import app.achievements2.AchievementDataSource as ProgressCache
import app.agent.AgentRegistry
import app.agent.AgentState
import com.netflix.cl.Logger as CL
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.games.progression.achievements.db.AchievementDbManager as AchievementRepository
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.mediaclient.util.DeviceInfo2
import com.netflix.nfgsdk.internal.GameAppContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class AchievementManager(
    private val context: Context,
    val platform: NetflixPlatform,
    logger: Logger,
    override val coroutineContext: CoroutineContext,
    name: String,
    private val eventReporter: AchievementSink,
) : AppExtension, LoggingContext, CoroutineScope {
    override val tag: String
        get() = p_2.Lwm("")
    override val logger: Logger = logger

    /**
     * While the field is null, every read repeats the agent lookup. Once a repository is found it
     * is kept, so a missing agent early on is retried on the next call.
     */
    var metadataClient: AchievementRepository? = null
        get() {
            if (field == null) {
                val registry = platform.agentLocator() as AgentRegistry
                field = registry.findAgent(AgentState::class.java)?.achievementManager?.repository
            }
            return field
        }

    /**
     * Uses the same lazy lookup as metadataClient, but takes graphQLSource from the same agent's
     * achievementManager.
     */
    var progressCache: ProgressCache? = null
        get() {
            if (field == null) {
                val registry = platform.agentLocator() as AgentRegistry
                field = registry.findAgent(AgentState::class.java)?.achievementManager?.graphQLSource
            }
            return field
        }

    /**
     * Only unlockAchievement and loadAchievementList fill this in. showAchievementsPanel only
     * reads it, so the panel flow does nothing until one of those calls has found a UserAgent.
     */
    var userAgent: UserAgent? = null

    /**
     * The listener receives this manager, so it is registered as soon as construction starts.
     */
    init {
        Log.message(p_2.Lwm(""), p_2.Lwm(""))
        platform.addListener(
            AgentStatusListener(this),
        )
    }

    /**
     * Query the current progress count for an achievement.
     */
    private suspend fun getAchievementProgress(
        achievementId: String,
        guid: String?,
        repository: AchievementRepository,
    ): Int {
        // With no profile guid there is nothing to look up, and the progress is reported as 0.
        if (guid == null) {
            return 0
        }

        // Takes the first entry returned for the single id. An empty result or a null targetCount
        // gives 0.
        return repository
            .getEntriesFor(
                guid,
                listOf(achievementId),
            ).firstOrNull()
            ?.targetCount ?: 0
    }

    /**
     * Report an achievement unlock event (achievementEnd).
     */
    private suspend fun reportAchievementUnlock(
        achievementId: String,
        guid: String?,
        repository: AchievementRepository,
        status: UnlockStatus,
        delayNotification: Boolean,
    ) {
        // Progress and metadata are read first so the end event carries both values.
        val progressCount = getAchievementProgress(achievementId, guid, repository)
        val metadata = repository.getMetadata(guid, listOf(achievementId))

        CL.logEvent(
            AchievementEventEnd(
                delayNotification,
                progressCount.toLong(),
                status.name,
                arrayOf(achievementId),
                AchievementActionType.achievementUnlock,
                metadata,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
            ),
        )

        // The show-notification event is logged only for an immediate UNLOCKED result. For
        // example, unlockAchievement passes isTv as delayNotification, so on a television device
        // only the end event is logged.
        if (status == UnlockStatus.UNLOCKED && !delayNotification) {
            CL.logEvent(
                AchievementShowNotification(
                    NotificationSource.sdk,
                    listOf(achievementId).toTypedArray(),
                    AchievementActionType.showAchievementNotification,
                    metadata,
                    null,
                    NetflixPlatformProvider.getGamePlaySessionId(),
                ),
            )
        }

    }

    /**
     * Logs the unlock start, resolves its dependencies, fetches the unlock result and reports it,
     * and returns that result to the caller.
     */
    suspend fun unlockAchievement(achievementId: String): AchievementInfo {
        CL.logEvent(
            AchievementEventStart(
                arrayOf(achievementId),
                AchievementActionType.achievementUnlock,
                null,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
            ),
        )

        if (userAgent == null) {
            val registry = platform.agentLocator() as AgentRegistry
            userAgent = registry.findAgent(UserAgent::class.java)
        }

        val repository = metadataClient
        val cache = progressCache
        val isTv = DeviceInfo2.isTelevisionMode(context)

        // On the failure path the sink gets progress 0, and the caller gets a FAILED status
        // wrapped around the achievement built for this id.
        if (userAgent == null || repository == null || cache == null) {
            val status = UnlockStatus.FAILED
            eventReporter.logUnlock(status, achievementId, 0, isTv)

            return StatusAchievement(status, FetchProfilesContinuation.achievementFor(achievementId))
        }

        val fetchProfiles = FetchProfilesContinuation(context, userAgent!!, repository, cache)
        val result = fetchProfiles.fetch(achievementId, isTv)
        // The guid is read after the fetch, so the report uses whichever profile is current at
        // that moment.
        val guid = userAgent!!.currentProfileGuid

        reportAchievementUnlock(achievementId, guid, repository, result.status, isTv)

        return result
    }

    /**
     * Works like unlockAchievement, but for the whole list: the start event has no ids, and
     * FetcherHolder does the fetching.
     */
    suspend fun loadAchievementList(): AchievementResult {
        CL.logEvent(
            AchievementEventStart(
                emptyArray(),
                AchievementActionType.listAchievements,
                null,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
            ),
        )

        if (userAgent == null) {
            val registry = platform.agentLocator() as AgentRegistry
            userAgent = registry.findAgent(UserAgent::class.java)
        }

        val repository = metadataClient
        val cache = progressCache
        val isTv = DeviceInfo2.isTelevisionMode(context)

        if (userAgent == null || repository == null || cache == null) {
            val status = UnlockStatus.FAILED
            eventReporter.logListEnd(status, emptyList(), isTv)
            return StatusOnlyResult(status)
        }

        val fetcher = FetcherHolder(context, userAgent!!, repository, cache)
        val result = fetcher.fetch(isTv)

        // If the result has no achievement list, names is null, and the metadata lookup below
        // receives null.
        val names = result.achievements?.map { it.name }
        val status = result.status
        val achievements = result.achievements
        val metadata = repository.getMetadata(userAgent!!.currentProfileGuid, names)

        // The sink gets both the achievements and their metadata, so it can report the list end
        // without doing its own lookups.
        eventReporter.logListEnd(status, achievements, isTv, metadata)

        return result
    }

    suspend fun showAchievementsPanel() {
        CL.logEvent(
            AchievementEventStart(
                emptyArray(),
                AchievementActionType.showAchievementsPanel,
                null,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
            ),
        )

        // The panel flow runs only when a current profile exists and the client context is a
        // GameAppContext; otherwise the call just logs its start event.
        if (userAgent?.currentProfile != null) {
            (userAgent?.clientContext as? GameAppContext)?.sdkUiApi?.completeShowAchievementsPanelFlow()
        }
    }

    companion object {
        /**
         * Does nothing unless the build is a debug build. One receiver instance serves both
         * filters, so it gets both kinds of intent.
         */
        fun registerReceivers(manager: AchievementManager) {
            if (DeviceInfo.isDebugBuild(manager.context)) {
                Log.warn(p_2.Lwm(""), p_2.Lwm(""))

                val unlockFilter = IntentFilter(p_2.Lwm(""))
                val listFilter = IntentFilter(p_2.Lwm(""))
                val receiver = ActionReceiver(manager)

                // From API 33 on, registerReceiver needs an explicit export flag, so
                // RECEIVER_EXPORTED is passed. Older versions use the overload that takes no
                // permission and no handler.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    manager.context.registerReceiver(receiver, unlockFilter, Context.RECEIVER_EXPORTED)
                    manager.context.registerReceiver(receiver, listFilter, Context.RECEIVER_EXPORTED)
                } else {
                    manager.context.registerReceiver(receiver, unlockFilter, null, null)
                    manager.context.registerReceiver(receiver, listFilter, null, null)
                }
            }
        }
    }
}
