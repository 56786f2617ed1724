/*
 * Runs an achievement update for one key as three calls in a fixed order, passing the same
 * database manager and diff object to each; a null key skips all of them.
 */
package com.netflix.games.progression.achievements.a

import com.netflix.games.progression.achievements.db.AchievementDbManager

class set {
    companion object {
        suspend fun putMetric(
            key: String?,
            metrics: AchievementDbManager,
            achievementDiff: com.netflix.games.progression.achievements.d.diff,
            achievementLogger: com.netflix.games.progression.achievements.b.putMetric,
            value: String,
            handler: com.netflix.games.e.putMetric,
        ) {
            // A null key returns before any step runs, so nothing is read, diffed or written for
            // it.
            if (key == null) {
                return
            }
            getMetric(metrics, achievementDiff, key, handler).getMetric()
            diff.CompositeMetrics(key, metrics, achievementDiff, achievementLogger)
            putMetric.getMetric(key, metrics, achievementDiff, achievementLogger, value)
        }
    }
}
