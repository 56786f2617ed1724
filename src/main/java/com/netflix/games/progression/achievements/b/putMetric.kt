package com.netflix.games.progression.achievements.b

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.CompositeMetrics

/** Where the achievement requests report their events ([getMetric] logs them). */
interface putMetric {
    /** A notification was shown for these achievements. */
    fun CompositeMetrics(requestId: String, source: NotificationSource, achievementIds: List<String>, metadata: AchievementMetadata?)

    /** A read receipt ended. */
    fun diff(status: CompositeMetrics, achievementId: String, duration: Int, metadata: AchievementMetadata?, requestId: String?, info: String?)

    /** An unlock started. */
    fun diff(requestId: String, achievementId: String)

    /** An unlock ended. */
    fun diff(requestId: String, info: String?, status: CompositeMetrics, achievementId: String, duration: Int, success: Boolean, metadata: AchievementMetadata?)

    /** A listing started. */
    fun getMetric(requestId: String)

    /** A listing ended. */
    fun getMetric(requestId: String, info: String?, status: CompositeMetrics, achievements: List<Achievement>?, success: Boolean, metadata: AchievementMetadata?)

    /** A delayed delivery of unlocks. */
    fun putMetric(duration: Int, requestId: String, achievementIds: List<String>, metadata: AchievementMetadata?, info: String?)

    /** The achievements panel was opened. */
    fun putMetric(requestId: String)

    /** A request failed. */
    fun set(status: CompositeMetrics, actionType: AchievementActionType, duration: Int, achievementId: String?, error: Throwable, info: String?)
}
