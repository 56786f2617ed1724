package app.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.transport.ResourceWrapper
import app.transport.gameSession

internal class LeaderboardClient(
    val options: ResourceWrapper,
    platform: NetflixPlatform
) : Leaderboards {

    lateinit var userAgent: UserAgent
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        const val NONE = 0
        /**
         * Checks the status of the leaderboards service.
         * @param client The LeaderboardClient instance.
         * @param leaderboardId The ID of the leaderboard.
         * @return The status of the leaderboards service.
         */
        @JvmStatic
        fun checkStatus(client: LeaderboardClient, leaderboardId: String): LeaderboardStatus {
            return when {
                StringUtils.isBlank(leaderboardId) -> LeaderboardStatus.ERROR_VALIDATION
                !client::userAgent.isInitialized || client.userAgent == null -> LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
                client.userAgent.currentProfileGuid == null -> LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED
                else -> LeaderboardStatus.OK
            }
        }

        /**
         * Runs the entries step for the given service and status without cancellation.
         * @param client The LeaderboardClient instance.
         * @param queryType The type of query to perform.
         * @param leaderboardId The ID of the leaderboard.
         * @param cb Callback for the leaderboard entries.
         * @param status The status of the leaderboards service.
         */
        @JvmStatic
        suspend fun fetchEntries(
            client: LeaderboardClient,
            queryType: LeaderboardService,
            leaderboardId: String,
            cb: Leaderboards.LeaderboardEntriesCallback,
            status: LeaderboardStatus
        ) {
            withContext(NonCancellable) {
                EntriesFetch(client, queryType, leaderboardId, status, cb).invoke()
            }
        }

        /**
         * Reports an error, except for a cancellation carrying the expected message.
         * @param client The LeaderboardClient instance.
         * @param status The status of the leaderboards service.
         * @param errorMessage The error message.
         * @param exception The exception that was thrown.
         */
        @JvmStatic
        fun reportError(
            client: LeaderboardClient,
            status: LeaderboardStatus,
            errorMessage: String,
            exception: Exception
        ) {
            if (exception !is CancellationException || exception.message != PlatformListener.decodeString("")) {
                val leaderboardException = LeaderboardException(errorMessage, exception)
                leaderboardException.printStackTrace()
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.leaderboardApi,
                        ErrorDetails(
                            status.name,
                            status.value.toString(),
                            null,
                            Log.stackTraceOf(leaderboardException),
                            null
                        ),
                        client.options.gameSession?.sessionId
                    )
                )
            }
        }
    }

    init {
        platform.addListener(PlatformListener(this))
    }

    /**
     * Fetches information about a leaderboard.
     * @param leaderboardId The ID of the leaderboard.
     * @param option Controls how much information about the user should be fetched.
     * @param cb Callback to invoke with the fetched leaderboard info and the status code of the fetch operation.
     */
    override fun getLeaderboardInfo(leaderboardId: String, option: LeaderboardOption, cb: Leaderboards.LeaderboardInfoCallback) {
        val queryType = LeaderboardService.fetchInfo

        Logger.logEvent(
            LeaderboardEventStarted(
                leaderboardId,
                queryType,
                options.gameSession?.sessionId
            )
        )
        scope.launch {
            LeaderboardInfoFetch(this@LeaderboardClient, leaderboardId, queryType, cb, option).invoke()
        }
    }

    /**
     * Fetches the top leaderboard entries.
     * @param leaderboardId The ID of the leaderboard.
     * @param count The number of leaderboard entries to fetch.
     * @param cb Callback to invoke with the fetched leaderboard entries and the status code of the fetch operation.
     */
    override fun getTopEntries(leaderboardId: String, count: Int, option: LeaderboardOption, cb: Leaderboards.LeaderboardEntriesCallback) {
        val queryType = LeaderboardService.fetchTop

        Logger.logEvent(
            LeaderboardEventStarted(
                leaderboardId,
                queryType,
                options.gameSession?.sessionId
            )
        )
        scope.launch {
            TopEntriesFetch(this@LeaderboardClient, leaderboardId, queryType, cb, option, count).invoke()
        }
    }

    /**
     * Fetches the current user's leaderboard entry.
     * @param leaderboardId The ID of the leaderboard.
     * @param cb Callback to invoke with the fetched leaderboard entry and the status code of the fetch operation.
     */
    override fun getCurrentPlayerEntry(leaderboardId: String, option: LeaderboardOption, cb: Leaderboards.LeaderboardEntryCallback) {
        val queryType = LeaderboardService.fetchUser

        Logger.logEvent(
            LeaderboardEventStarted(
                leaderboardId,
                queryType,
                options.gameSession?.sessionId
            )
        )
        scope.launch {
            CurrentEntryFetch(this@LeaderboardClient, leaderboardId, queryType, cb, option).invoke()
        }
    }

    /**
     * Fetches the leaderboard entries around the current player.
     * @param leaderboardId The ID of the leaderboard.
     * @param count The number of leaderboard entries to fetch.
     * @param cb Callback to invoke with the fetched leaderboard entries and the status code of the fetch operation.
     */
    override fun getEntriesAroundCurrentPlayer(leaderboardId: String, count: Int, option: LeaderboardOption, cb: Leaderboards.LeaderboardEntriesCallback) {
        val queryType = LeaderboardService.fetchAroundUser

        Logger.logEvent(
            LeaderboardEventStarted(
                leaderboardId,
                queryType,
                options.gameSession?.sessionId
            )
        )
        scope.launch {
            AroundEntriesFetch(this@LeaderboardClient, leaderboardId, queryType, cb, option, count).invoke()
        }
    }

    /**
     * Fetches the leaderboard entries using a cursor.
     * @param leaderboardId The ID of the leaderboard.
     * @param cursor The cursor to fetch entries from.
     * @param count The number of leaderboard entries to fetch.
     * @param cb Callback to invoke with the fetched leaderboard entries and the status code of the fetch operation.
     * @param option Controls how much information about the user should be fetched.
     * @param direction The direction of the cursor.
     */
    override fun getMoreEntries(
        leaderboardId: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        cb: Leaderboards.LeaderboardEntriesCallback,
    ) {
        val queryType = LeaderboardService.fetchMore
        Logger.logEvent(
            LeaderboardEventStarted(
                leaderboardId,
                queryType,
                options.gameSession?.sessionId
            )
        )
        scope.launch {
            MoreEntriesFetch(this@LeaderboardClient, leaderboardId, queryType, cb, option, cursor, count, direction).invoke()
        }
    }

}
