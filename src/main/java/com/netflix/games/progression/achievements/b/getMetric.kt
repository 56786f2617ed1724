/*
 * Turns each achievement callback into one matching client-logging event and hands it to a single
 * logger, which defaults to a new CompositeMetrics. Each method builds exactly one event, reads
 * the session id and SDK type from NetflixPlatformProvider at call time, and logs it at once, with
 * no state kept between calls. Start and end events for one operation are linked only by the
 * requestId the caller passes to both, so a start and its end must share that id.
 */
package com.netflix.games.progression.achievements.b

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.CompositeMetrics
import com.netflix.games.progression.achievements.Achievement
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Logs achievement events through a [ClLogger].
 */
class getMetric(private val logger: ClLogger = CompositeMetrics()) : putMetric {
    override fun CompositeMetrics(
        requestId: String,
        source: NotificationSource,
        achievementIds: List<String>,
        metadata: AchievementMetadata?
    ) {
        // Copies the id list into an array; an empty list gives an empty array, and the trailing
        // field is left null.
        val event = AchievementShowNotification(
            AchievementActionType.showAchievementNotification,
            requestId,
            achievementIds.toTypedArray(),
            metadata,
            source,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
        logger.CompositeMetrics(event)
    }

    override fun diff(
        status: com.netflix.games.progression.achievements.CompositeMetrics,
        achievementId: String,
        duration: Int,
        metadata: AchievementMetadata?,
        requestId: String?,
        info: String?
    ) {
        // Duration arrives as Int and is widened to Long; the status is sent by its enum name, and
        // the single id is wrapped in a one-element array.
        val message = AchievementReadReceipt(
            info,
            duration.toLong(),
            AchievementActionType.achievementReadReceipt,
            status.name,
            requestId,
            arrayOf(achievementId),
            metadata,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
        logger.CompositeMetrics(message)
    }

    override fun diff(requestId: String, achievementId: String) {
        // Opens an unlock for one achievement; no metadata is sent here, while the seven-argument
        // end overload below carries it.
        val message = AchievementEventStart(
            requestId,
            arrayOf(achievementId),
            AchievementActionType.achievementUnlock,
            null,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
        logger.CompositeMetrics(message)
    }

    override fun diff(
        requestId: String,
        info: String?,
        status: com.netflix.games.progression.achievements.CompositeMetrics,
        achievementId: String,
        duration: Int,
        success: Boolean,
        metadata: AchievementMetadata?
    ) {
        // Closes the unlock begun by the two-argument overload; success is reported apart from
        // status, so a caller can pair any status with an explicit failure flag.
        val message = AchievementEventEnd(
            info,
            duration.toLong(),
            AchievementActionType.achievementUnlock,
            status.name,
            requestId,
            success,
            arrayOf(achievementId),
            metadata,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
        logger.CompositeMetrics(message)
    }

    override fun getMetric(requestId: String) {
        // A list request has no ids yet, so an empty array is sent rather than null.
        val message = AchievementEventStart(
            requestId,
            emptyArray<String>(),
            AchievementActionType.listAchievements,
            null,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
        logger.CompositeMetrics(message)
    }

    override fun getMetric(
        requestId: String,
        info: String?,
        status: com.netflix.games.progression.achievements.CompositeMetrics,
        achievements: List<Achievement>?,
        success: Boolean,
        metadata: AchievementMetadata?
    ) {
        // Duration is fixed at 0L, and the array holds achievement names rather than ids; a null
        // list gives a null array, while an empty list gives an empty one.
        val message = AchievementEventEnd(
            info,
            0L,
            AchievementActionType.listAchievements,
            status.name,
            requestId,
            success,
            achievements?.map { it.name }?.toTypedArray(),
            metadata,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
        logger.CompositeMetrics(message)
    }

    override fun putMetric(
        duration: Int,
        requestId: String,
        achievementIds: List<String>,
        metadata: AchievementMetadata?,
        info: String?
    ) {
        // Logged under the unlock action with the given duration; the slot after requestId is null
        // because this overload takes no status.
        val message = AchievementDelayedDelivery(
            info,
            duration.toLong(),
            AchievementActionType.achievementUnlock,
            requestId,
            null,
            achievementIds.toTypedArray(),
            metadata,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
        logger.CompositeMetrics(message)
    }

    override fun putMetric(requestId: String) {
        // Opens a panel view with no ids; its end is logged by the three-argument set overload
        // with the same requestId.
        val message = AchievementEventStart(
            requestId,
            emptyArray<String>(),
            AchievementActionType.showAchievementsPanel,
            null,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
        logger.CompositeMetrics(message)
    }

    /**
     * Error details carry the status name, the string of status.getMetric(), and text from
     * Log.diff over a new Exception that wraps the cause and uses its message, or the status name
     * when that message is null.
     */
    override fun set(
        status: com.netflix.games.progression.achievements.CompositeMetrics,
        actionType: AchievementActionType,
        duration: Int,
        achievementId: String?,
        error: Throwable,
        info: String?
    ) {
        // arrayOf(achievementId).filterNotNull() turns a null id into an empty array and an id "x"
        // into ["x"], so the event never holds a null entry; both time fields are sent as 0L.
        val message = AchievementError(
            actionType,
            0L,
            status.name,
            arrayOf(achievementId).filterNotNull().toTypedArray(),
            0L,
            0L,
            null,
            ErrorType.achievementsApi,
            info,
            ErrorDetails(
                status.name,
                status.getMetric().toString(),
                null,
                Log.diff(Exception(error.message ?: status.name, error)),
                null
            ),
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
        logger.CompositeMetrics(message)
    }

    override fun set(
        requestId: String,
        status: com.netflix.games.progression.achievements.CompositeMetrics,
        success: Boolean
    ) {
        // Closes the panel view opened by the one-argument putMetric; no info, ids or metadata are
        // sent, and duration is 0L.
        val message = AchievementEventEnd(
            null,
            0L,
            AchievementActionType.showAchievementsPanel,
            status.name,
            requestId,
            success,
            emptyArray<String>(),
            null,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
        logger.CompositeMetrics(message)
    }
}
