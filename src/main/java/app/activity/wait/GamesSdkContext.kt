/*
 * Builds the games SDK's client APIs on top of one Android application context and one Netflix
 * platform. Construction eagerly sets up the application context, its game wrapper and the
 * platform, then runs startup initialization. Every API after that is a lazy property built on
 * first read. Most of them look up agents such as the game session controller, user agent or
 * account module from the platform's agent locator, and fail with IllegalArgumentException when
 * one is absent. Many clients share the single store logger and tracker instances held here.
 */
package app.activity.wait

import achievement.events.AchievementEventLogger
import android.content.Context
import app.achievements.AchievementManager
import app.achievements.AchievementsClient
import app.agent.AgentRegistry
import app.auth.GameSessionController
import app.zenvadex.ZenvaDexLogger
import app.deeplinks.DeepLinkHandler
import app.leaderboard.LeaderboardClient
import app.notifications.NotificationChannel
import app.notifications.NotificationPlatformAdapter
import app.notifications.NotificationTokenStore
import app.notifications.NotificationsServiceImpl
import app.player.access.AccessApiImpl
import app.player.access.PlayerAccessManager
import app.profiles.NetflixProfileStore
import app.profiles.ProfileServiceImpl
import app.session2.StatsApiFactory
import app.startup.AccessCheckHelper
import app.startup.StartupInitializer
import app.text.StringDecoder
import app.transport.ResourceWrapper
import zenvadex.ZenvaDexBlobStore
import zenvadex.Session2
import com.netflix.cl.Logger
import com.netflix.games.Constants
import com.netflix.games.leaderboards.internal.LeaderboardsClientImpl
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.internal.DeepLinksClientImpl
import com.netflix.games.messaging.internal.NotificationsClientImpl
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.crashreporting.CrashReportingClientImpl
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.performance.telemetry.TelemetryClientImpl
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.player.profiles.ProfilesApiImpl
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.social.CompositeMetricsCollectorBuilder
import com.netflix.games.social.SocialApi
import com.netflix.games.social.SocialApiImpl
import com.netflix.games.social.SocialSessionImpl
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSessionHolder
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.nfgsdk.internal.GameAppContext
import crashreporting.CrashReportingAdapter
import crashreporting.ReporterProvider
import device.agent.AccountModule
import device.agent.DeviceAgent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import core.GameLogger
import telemetry.AccountModuleAdapter
import telemetry.TelemetryAdapter

class GamesSdkContext(androidContext: Context) {
    /**
     * The application context is kept instead of the context passed in, so this long-lived object
     * does not hold an Activity.
     */
    val appContext: Context = androidContext.applicationContext

    /**
     * This must follow appContext, because Kotlin runs property initializers and init blocks top
     * to bottom in declaration order.
     */
    val gameAppContext: GameAppContext = GameAppContext.from(appContext)

    val store = GameLogger()
    val tracker = StringDecoder()
    /**
     * The platform is built from the wrapped game context, which is already set at this point;
     * every lazy API below reaches its agents through this instance.
     */
    val platform: NetflixPlatform = NetflixPlatformProvider.getOrCreateNetflixPlatform(gameAppContext)

    /**
     * The init block runs after platform is set and before the fields below it. Only constructing
     * StartupInitializer matters here, since the instance is not kept.
     */
    init {
        StartupInitializer(gameAppContext, platform)
    }

    val initialized = AtomicBoolean(false)

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build one instance. If an
     * initializer throws, no value is cached and the next read runs it again; this holds for every
     * lazy API below.
     */
    val achievementsApi: AchievementsApi by lazy {
        val tag = ActivityPredicate.decodeString("")
        // The manager and the client both get Dispatchers.IO and the shared store.
        AchievementsClient(
            AchievementManager(
                appContext, platform, store,
                Dispatchers.IO, tag, AchievementEventLogger()
            ),
            store,
            Dispatchers.IO
        )
    }

    val serviceApi: BlobStoreApi by lazy {
        val msg = ActivityPredicate.decodeString("")
        // The locator is cast to AgentRegistry, so a locator of another type fails with
        // ClassCastException before the lookup. A missing session controller fails with
        // IllegalArgumentException carrying msg.
        val agent = (platform.agentLocator() as AgentRegistry)
            .findAgent(GameSessionController::class.java)
            ?: throw IllegalArgumentException(msg)
        ZenvaDexBlobStore(
            Session2(ZenvaDexLogger(agent), gameAppContext, platform)
        )
    }

    val leaderboardsApi: LeaderboardsApi by lazy {
        val msg = ActivityPredicate.decodeString("")
        val agent = (platform.agentLocator() as AgentRegistry)
            .findAgent(GameSessionController::class.java)
            ?: throw IllegalArgumentException(msg)
        LeaderboardsClientImpl(
            LeaderboardClient(ResourceWrapper(agent), platform), store
        )
    }

    /**
     * AgentStatusListener reads this property when the user agent changes, so the first such
     * change creates the access client.
     */
    val accessApi: AccessApi by lazy {
        val msg = ActivityPredicate.decodeString("")
        val tag = ActivityPredicate.decodeString("")
        val registry = platform.agentLocator() as AgentRegistry
        // Both agent lookups use the same msg when they fail, so the exception does not say which
        // agent was missing.
        val userAgent = (registry.findAgent(UserAgent::class.java)
            ?: throw IllegalArgumentException(msg))
        val accountModule = registry.findAgent(AccountModule::class.java)
            ?: throw IllegalArgumentException(msg)
        // The account module is cast to DeviceAgent, and reading its lazyAgent value forces that
        // inner lazy. A result that is not a UserSessionHolder fails with ClassCastException.
        val sessionHolder = (accountModule as DeviceAgent).lazyAgent.value as UserSessionHolder

        // The manager runs on Dispatchers.IO and also gets the shared tracker and a new
        // AccessCheckHelper.
        val manager = PlayerAccessManager(
            platform, gameAppContext, userAgent, sessionHolder,
            tracker, Dispatchers.IO, AccessCheckHelper()
        )
        val client = AccessApiImpl(manager, store, tag, Dispatchers.IO)
        client
    }

    /**
     * Unlike the other APIs, this one passes the agent locator on without casting it or looking up
     * an agent, so building it cannot fail on a missing agent here.
     */
    val notificationsApi: NotificationsApi by lazy {
        val tokenStoreTag = ActivityPredicate.decodeString("")
        val serviceTag = ActivityPredicate.decodeString("")
        val channelTag = ActivityPredicate.decodeString("")
        val platformRef = platform.agentLocator()

        val tokenStore = NotificationTokenStore(appContext, store, tokenStoreTag)
        // The service gets Constants.NETWORK_TIMEOUT as its timeout argument, along with the
        // shared store and its own tag.
        val serviceImpl = NotificationsServiceImpl(
            appContext, platformRef, Logger, store, serviceTag,
            Constants.NETWORK_TIMEOUT
        )
        // Each notification part gets its own tag, and every part writes to the same store as the
        // client.
        NotificationsClientImpl(
            tokenStore, serviceImpl,
            NotificationChannel(appContext, store, channelTag),
            NotificationPlatformAdapter(platform), store
        )
    }

    val deepLinksApi: DeepLinksApi by lazy {
        val tag = ActivityPredicate.decodeString("")
        DeepLinksClientImpl(
            DeepLinkHandler(
                Logger,
                store, tag
            ),
            store
        )
    }

    val profilesApi: ProfilesApi by lazy {
        val msg = ActivityPredicate.decodeString("")
        val storeTag = ActivityPredicate.decodeString("")
        val serviceTag = ActivityPredicate.decodeString("")
        val registry = platform.agentLocator() as AgentRegistry
        val userAgent = (registry.findAgent(UserAgent::class.java)
            ?: throw IllegalArgumentException(msg))
        val session = (registry.findAgent(GameSessionController::class.java)
            ?: throw IllegalArgumentException(msg))
        // Here the account module itself is passed as the session holder, whereas accessApi passes
        // the value behind its lazyAgent.
        val sessionHolder = (registry.findAgent(AccountModule::class.java)
            ?: throw IllegalArgumentException(msg))

        val profileStore = NetflixProfileStore(
            platform,
            userAgent, session, sessionHolder, tracker, store, storeTag
        )
        // The profile store and profile service share the user agent, session controller and
        // tracker but get separate tags.
        val profileService = ProfileServiceImpl(platform, userAgent, session, tracker, store, serviceTag)
        val api = ProfilesApiImpl(profileStore, profileService, store)
        api
    }

    val crashReportingApi: CrashReportingApi by lazy {
        val msg = ActivityPredicate.decodeString("")
        val agent = (platform.agentLocator() as AgentRegistry)
            .findAgent(GameSessionController::class.java)
            ?: throw IllegalArgumentException(msg)

        // Crash reporting uses the session controller's context rather than appContext, and it
        // gets the tracker but not the store.
        CrashReportingClientImpl(
            CrashReportingAdapter(
                agent.context,
                ReporterProvider.getReporter(), tracker
            )
        )
    }

    val telemetryApi: TelemetryApi by lazy {
        val msg = ActivityPredicate.decodeString("")
        val registry = (platform.agentLocator() as AgentRegistry)
        // Telemetry needs both the session controller and the account module. A missing one throws
        // before any adapter is built.
        val session = registry.findAgent(GameSessionController::class.java)
            ?: throw IllegalArgumentException(msg)
        val accountModule = registry.findAgent(AccountModule::class.java)
            ?: throw IllegalArgumentException(msg)

        TelemetryClientImpl(
            TelemetryAdapter(store, tracker, session),
            AccountModuleAdapter(accountModule)
        )
    }

    val platformApi: StatsApi by lazy {
        val msg = ActivityPredicate.decodeString("")
        val agent = (platform.agentLocator() as AgentRegistry)
            .findAgent(GameSessionController::class.java)
            ?: throw IllegalArgumentException(msg)
        // Creation is delegated to StatsApiFactory with the session controller, application
        // context and platform.
        StatsApiFactory.create(agent, appContext, platform)
    }

    val socialApi: SocialApi by lazy {
        val msg = ActivityPredicate.decodeString("")
        val userAgent = (platform.agentLocator() as AgentRegistry).findAgent(UserAgent::class.java)
            ?: throw IllegalArgumentException(msg)
        // The lambda checks network connectivity of appContext. The same online value goes to both
        // the social session and the metrics collector builder, so both use one connectivity
        // source.
        val online = com.netflix.games.e.putMetric { ActivityUtils.isNetworkConnected(appContext) }
        SocialApiImpl(
            CompositeMetricsCollectorBuilder(
                appContext, userAgent,
                SocialSessionImpl(appContext, userAgent, com.netflix.games.social.b.diff(online)),
                online, store
            ),
            store
        )
    }
}
