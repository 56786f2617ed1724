package app.achievements

import android.content.Context
import achievement.events.AchievementEventLogger
import achievement.events.AchievementSink
import app.agent.AgentState
import app.achievements.state.SyncState
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.ActivityUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

internal object AchievementDatabase {
    private const val SEVENTY_TWO_HOURS    = 3L * 24 * 60 * 60 * 1000
    private const val BACKOFF_MAX_TRIES    = 10
    private const val PUBLISHED_DATE_MS    = 1689231600L
    private const val RFC_3339_PATTERN     = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private var logTag      = ""
    private var timeZoneId       = ""
    private var parseErrorPrefix = ""
    private var agentKey          = ""
    private var agentLogPrefix = ""
    private var actionParamName   = ""
    private var nameParamName     = ""
    private var contextParamName = ""
    private var cxParamName       = ""
    private var uuidParamName     = ""
    private var dateParamName     = ""
    private var keyParamName = ""

    init {
        initStrings()
    }

    /** Returns the current time in milliseconds. */
    fun getExtremeTime(): Long = System.currentTimeMillis()

    /** Returns a new random UUID string. */
    fun getNewUuid(): String = UUID.randomUUID().toString()

    /** Returns true when no network connection is available. */
    fun isNetNotAvailable(context: Context): Boolean {
        return !ActivityUtils.isNetworkAvailable(context)
    }

    /** Returns whether the achievement agent is ready. */
    fun getIsPlatformStarted(): Boolean = isReady()

    /** Returns true once the retry count reaches the limit. */
    fun isTooManyRetrys(retryCount: Int): Boolean = retryCount >= BACKOFF_MAX_TRIES

    /** Returns true when the timestamp is at least 72 hours older than now. */
    fun isOlderThanThreeDays(timeStamp: Long?): Boolean =
        timeStamp != null && getExtremeTime() - timeStamp >= SEVENTY_TWO_HOURS

    /** Parses an RFC 3339 date into epoch milliseconds; on failure logs and returns a fixed time. */
    fun parseToRfcTime(
        rfc3339DateTime: String,
        action: AchievementActionType,
        achievementName: String,
        achievementCl: AchievementSink
    ): Long {
        val formatter = SimpleDateFormat(RFC_3339_PATTERN, Locale.US)
        val tz = TimeZone.getTimeZone(timeZoneId)
        formatter.timeZone = tz

        return try {
            formatter.parse(rfc3339DateTime).time
        } catch (e: Exception) {
            com.netflix.mediaclient.Log.errorFormatted(
                logTag,
                /* msg = */
                "" + parseErrorPrefix + rfc3339DateTime,
                /* throwable = */
                e
            )
            (achievementCl as AchievementEventLogger).logError(
                /* failStatus = */
                UnlockStatus.FAILED,
                /* achievementType = */
                action,
                /* achievementCode = */
                achievementName,
                /* throwable = */
                e
            )
            PUBLISHED_DATE_MS
        }
    }

    /** Wraps a timestamp in a [Date]. */
    fun date(unixTimestamp: Long): Date = java.util.Date(unixTimestamp)

    /** Returns true when the achievement agent's state is ready; logs the result when the agent exists. */
    private fun isReady(): Boolean {
        val platform = NetflixPlatformProvider.netflixPlatform

        return platform
            ?.agentManager
            ?.agents
            ?.get(agentKey)
            ?.let { agent ->
                val syncDone = (agent as? AgentState)
                    ?.achievementManager
                    ?.stateHolder
                    ?.state == SyncState.CONNECTED

                com.netflix.mediaclient.Log.debug(logTag, "$agentLogPrefix$syncDone")
                syncDone
            }
            ?: false
    }

    /** Decodes the string constants. */
    private fun initStrings() {
        logTag            = FetchProfilesContinuation.decrypt("")
        actionParamName     = FetchProfilesContinuation.decrypt("")
        timeZoneId            = FetchProfilesContinuation.decrypt("")
        uuidParamName       = FetchProfilesContinuation.decrypt("")
        dateParamName       = FetchProfilesContinuation.decrypt("")
        cxParamName         = FetchProfilesContinuation.decrypt("")
        keyParamName        = FetchProfilesContinuation.decrypt("")
        agentLogPrefix  = FetchProfilesContinuation.decrypt("")
        nameParamName       = FetchProfilesContinuation.decrypt("")
        contextParamName         = FetchProfilesContinuation.decrypt("")
        parseErrorPrefix      = FetchProfilesContinuation.decrypt("")
        agentKey      = FetchProfilesContinuation.decrypt("")
    }
}
