/*
 * Builds the StatsApi instance. It wraps the session in a StatsReporter and constructs a
 * StatsManager from that reporter, the context, the platform, 30000L, null and
 * UserAgentMapper::mapAgent. It then returns the manager inside a StatsApiAdapter.
 */
package app.session2

import android.content.Context
import stats.StatsReporter
import app.auth.GameSessionController
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Factory for creating StatsApi instances.
 */
internal object StatsApiFactory {
    lateinit var nullMsgAgent: String
    lateinit var nullMsgContext: String
    lateinit var nullMsgPlatform: String

    @JvmStatic
    fun create(session: GameSessionController, context: Context, platform: NetflixPlatform): StatsApiAdapter {
        // Every call makes a new StatsReporter and StatsManager; nothing is cached between calls.
        return StatsApiAdapter(StatsManager(StatsReporter(session), context, platform, 30000L, null, UserAgentMapper::mapAgent))
    }

    @JvmStatic
    fun initStrings(z: Boolean) {
        if (z) {
            initStrings(false)
        }
        nullMsgAgent = SubmitStatResultLogger.decodeString("")
        nullMsgContext = SubmitStatResultLogger.decodeString("")
        nullMsgPlatform = SubmitStatResultLogger.decodeString("")
    }

    init {
        initStrings(false)
    }
}
