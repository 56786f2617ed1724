package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import app.activity.wait.AgentStatusListener
import app.activity.wait.GamesSdkContext
import app.agent.AgentRegistry
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.ui.impl.SdkUICLImpl
import com.netflix.mediaclient.ui.impl.SdkUiImpl
import crashreporting.BacktraceReporter
import crashreporting.ReporterProvider

/**
 * Starts the SDK with the app, where [NetflixSdkInitializer] stands (its body is native): the log
 * flag, the SDK's object graph, the crash reporter, the platform's listeners and start, and [NetflixGames] for the game.
 * The crash reporter's token is the game data's, which the native start decrypts: here it is the setting
 * [BACKTRACE_TOKEN_PROPERTY]; unset, the reporter is not started.
 */
class GamesSdkInitializer : Initializer<NetflixGames> {

    override fun create(context: Context): NetflixGames {
        set.putMetric(context)
        com.netflix.games.getMetric.set(context)
        val sdk = GamesSdkContext(context)
        sdk.gameAppContext.sdkUiApi = SdkUiImpl(sdk.gameAppContext, SdkUICLImpl)
        System.getProperty(BACKTRACE_TOKEN_PROPERTY)?.let { token ->
            val tracker = (sdk.platform.agentLocator() as AgentRegistry).getActivityTracker()
            (ReporterProvider.getReporter() as BacktraceReporter).start(context.applicationContext, tracker, token)
        }
        sdk.platform.addListener(AgentStatusListener(sdk))
        sdk.platform.start()
        putMetric(context, sdk.platform).diff()
        val games = object : NetflixGames() {
            override fun getAccessApi() = sdk.accessApi
            override fun getAchievementApi() = sdk.achievementsApi
            override fun getBlobStoreApi() = sdk.serviceApi
            override fun getLeaderboardsApi() = sdk.leaderboardsApi
            override fun getStatsApi() = sdk.platformApi
            override fun getNotificationsApi() = sdk.notificationsApi
            override fun getDeepLinksApi() = sdk.deepLinksApi
            override fun getTelemetryApi() = sdk.telemetryApi
            override fun getCrashReportingApi() = sdk.crashReportingApi
            override fun getProfilesApi() = sdk.profilesApi
            override fun getSocialApi() = sdk.socialApi
        }
        sdk.initialized.set(true)
        NetflixGames.setInstance(games)
        return games
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        const val BACKTRACE_TOKEN_PROPERTY = "sdk.crashreporting.token"
    }
}
