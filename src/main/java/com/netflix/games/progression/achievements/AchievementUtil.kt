/*
 * Gathers static helpers for the achievements code: a feature check, timestamp parsing, trace ids,
 * and age and count thresholds. The feature check reads the GameFeaturesAgent from the platform's
 * agent graph on every access, with no caching. Parsing works on a copy of one shared UTC
 * formatter, and on failure it reports through the given listener before returning a fallback.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.getMetrics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class AchievementUtil {
  companion object Utils {

    private fun readFeatureEnabled(): Boolean {
      var result = false
      // Any null link in this chain leaves the flag false and skips the log line.
      val agent = NetflixPlatformProvider.netflixPlatform?.agentGraph?.agentsByName?.get("GameFeaturesAgent")
      if (agent != null) {
        result = (agent as? getMetrics)?.snapshot?.metric == true
        Log.getMetric("nf_achievementUtil", "isFeatureEnabled $result")
      }
      return result
    }

    val isFeatureEnabled: Boolean
      get() = readFeatureEnabled()


    fun convertRfc3339ToUnixTime(timestamp: String, actionType: AchievementActionType, traceId: String, listener: com.netflix.games.progression.achievements.b.putMetric): Long {
      // SimpleDateFormat is not thread-safe, so each call clones the shared instance instead of
      // parsing with it directly.
      val format = utcFormat.clone() as SimpleDateFormat
      format.timeZone = TimeZone.getTimeZone("UTC")
      return try {
        format.parse(timestamp).time
      } catch (e: Exception) {
        Log.CompositeMetrics("nf_achievementUtil", "convertRfc3339ToUnixTime exception $timestamp", e);
        listener.set(com.netflix.games.progression.achievements.CompositeMetrics.ERROR_INTERNAL, actionType, 0, traceId, e, null)
        // A fixed fallback constant, returned after the error is reported, so callers always
        // receive a number.
        1689231600L
      }
    }

    fun nowMillis() : Long {
      return com.netflix.games.internal.CompositeMetrics.diff();
    }
    fun newTraceId() : String {
      return UUID.randomUUID().toString()
    }
    fun toDate(millis: Long) : Date {
      return Date(millis)
    }
    /**
     * For example, 10 gives true and 9 gives false.
     */
    fun isTenOrMore(existingCount: Int) : Boolean {
      return existingCount >= 10
    }
    fun isOlderThanThreeDays(earned: Long?) : Boolean {
      // Three days is 1000*60*60*24*3 = 259,200,000 ms, well inside Int range; a null earned time
      // never counts as old.
      return earned != null && nowMillis() - earned >= (1000 * 60 * 60 * 24 * 3)
    }

    /**
     * The pattern requires a millisecond field and a literal Z suffix, so input with a numeric
     * offset fails to parse.
     */
    private val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
  }
}
