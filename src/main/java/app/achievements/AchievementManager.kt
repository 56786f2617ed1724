package app.achievements

import android.content.Context
import android.content.IntentFilter
import achievement.events.AchievementSink
import achievement.sync.FetchProfilesContinuation
import achievement.sync.FetcherHolder
import achievements.query.AchievementRepository
import app.achievements2.ProgressCache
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
import com.netflix.mediaclient.util.DeviceInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import logging.JavaLogger

class AchievementManager(
    private val context: Context,
    private val platform: NetflixPlatform,
    logger: JavaLogger,
    override val coroutineContext: CoroutineContext,
    name: String,
    private val eventReporter: AchievementSink,
) : AppExtension, LoggingContext, CoroutineScope {
    override val tag: String
        get() = p_2.Lwm("")
    override val logger: Logger = logger

    private var metadataClient: AchievementRepository? = null
        get() {
            if (field == null) {
                val registry = platform.agentLocator() as AgentRegistry
                field = (registry.agents[p_2.Lwm("")] as? AgentState)?.achievementManager?.repository
            }
            return field
        }

    private var progressCache: ProgressCache? = null
        get() {
            if (field == null) {
                val registry = platform.agentLocator() as AgentRegistry
                field = (registry.agents[p_2.Lwm("")] as? AgentState)?.achievementManager?.graphQLSource
            }
            return field
        }

    private var userAgent: UserAgent? = null

    init {
        Log.message(p_2.Lwm(""), p_2.Lwm(""))
        platform.addListener(
            AgentStatusListener {
                registerReceivers(this)
            },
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
        if (guid == null) {
            return 0
        }

        return repository
            .queryEntries(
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
        status: AchievementStatus3,
        delayNotification: Boolean,
    ) {
        val progressCount = getAchievementProgress(achievementId, guid, repository)
        val metadata = repository.loadMetadata(guid, listOf(achievementId))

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

        if (status == AchievementStatus3.b && !delayNotification) {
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
            userAgent = registry.agents[p_2.Lwm("")] as? UserAgent
        }

        val repository = metadataClient
        val cache = progressCache
        val isTv = AccessResult.isTv(context)

        if (userAgent == null || repository == null || cache == null) {
            val status = AchievementStatus3.d
            eventReporter.logUnlock(status, achievementId, 0, isTv)

            return StatusAchievement(status, FetchProfilesContinuation.achievementFor(achievementId))
        }

        val fetchProfiles = FetchProfilesContinuation(context, userAgent!!, repository, cache)
        val result = fetchProfiles.fetch(achievementId, isTv)
        val guid = userAgent!!.currentProfileGuid

        reportAchievementUnlock(achievementId, guid, repository, result.status, isTv)

        return result
    }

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
            userAgent = registry.agents[p_2.Lwm("")] as? UserAgent
        }

        val repository = metadataClient
        val cache = progressCache
        val isTv = AccessResult.isTv(context)

        if (userAgent == null || repository == null || cache == null) {
            val status = AchievementStatus3.d
            eventReporter.logListEnd(status, emptyList(), isTv)
            return StatusOnlyResult(status)
        }

        val fetcher = FetcherHolder(context, userAgent!!, repository, cache)
        val result = fetcher.fetch(isTv)

        val names = result.achievements?.map { it.name }
        val status = result.status
        val achievements = result.achievements
        val metadata = repository.loadMetadata(userAgent!!.currentProfileGuid, names)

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

        if (userAgent?.currentProfile != null) {
            userAgent?.clientContext?.sdkUiApi()?.completeShowAchievementsPanelFlow()
        }
    }

    companion object {
        fun registerReceivers(manager: AchievementManager) {
            if (DeviceInfo.isEnabled(manager.context)) {
                Log.warn(p_2.Lwm(""), p_2.Lwm(""))

                val unlockFilter = IntentFilter(p_2.Lwm(""))
                val listFilter = IntentFilter(p_2.Lwm(""))
                val receiver = ActionReceiver(manager)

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
