package games.stats

import app.graphql.LabeledCount
import app.graphql.StatSubmitError
import app.graphql.StatSubmitSuccess
import app.graphql.StatValidationError
import app.graphql4.ItemsMutation
import app.graphql4.StatOutcomeNode
import app.graphql4.StatValuesData
import request.RequestType
import app.session2.StatConverters
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.runBlocking

internal class StatsSubmitterImpl(
    private val userAgent: UserAgent,
    private val stats: List<Stat>,
    private val profileGuid: String?,
) : StatsSubmitter {

    private val request = ItemsMutation(stats.map { LabeledCount(
        key = it.statName,
        count = it.createdAt.toInt(),
        value = it.userId) })

    override fun submit(): List<NetflixResult<SubmitStatRecordResult>> = runBlocking {
        Log.debug(SubmitStatsRequest.logTag, SubmitStatsRequest.startLogMessage)
        stats.forEach { stat -> Log.debug(SubmitStatsRequest.logTag, stat.toString()) }

        val response = try {
            userAgent.getGraphQLRepository().execute(request, RequestType.BACKGROUND, profileGuid)
        } catch (e: ApolloException) {
            statsFailure(e)
        }

        try {
            val data = response.dataAssertNoErrors as StatValuesData

            mapResults(
                response = data.statValues,
            )
        } catch (e: ApolloException) {
            statsFailure(e, response)
        }
    }

    private fun statsFailure(e: ApolloException, response: ApolloResponse<*>? = null) : Nothing {
        Log.error(SubmitStatsRequest.logTag, "${SubmitStatsRequest.errorLogPrefix}${e.localizedMessage}")

        // default error code
        var errorCode = -1
        if (e is ApolloNetworkException) {
            // Handle network exception(s)
            errorCode = -7
        } else if (response != null &&
            !response.errors.isNullOrEmpty() &&
            response.errors?.firstOrNull {
                it.extensions?.get(SubmitStatsRequest.errorCodeKey) == SubmitStatsRequest.errorCodeValue
            } != null) {
            // Check for a response error carrying the expected error code extension
            errorCode = -8
        }

        throw StatsException(
            code = errorCode,
            cause = e,
        )
    }

    private fun mapResults(response: List<StatOutcomeNode>?) : List<NetflixResult<SubmitStatRecordResult>> {
        if (response != null && response.size == stats.size) {
            return ArrayList<NetflixResult<SubmitStatRecordResult>>().also { result ->
                for (i in 0 until stats.size) {
                    when (response[i].typename) {
                        StatSubmitSuccess.type().name -> {
                            result.add(NetflixResult.withData(
                                SubmitStatRecordResult(
                                    StatConverters.toStatRecord(stats[i]),
                                    aggregatedStat = response[i].statOutcome.statValue?.let { agg ->
                                        AggregatedStat(
                                            name = agg.statDefinitionName,
                                            count = agg.aggregatedStatValue
                                        )
                                    }
                                )
                            ))
                        }
                        StatValidationError.type().name -> {
                            result.add(NetflixResult.withError(
                                code = -3001,
                                message = "${StringDecoder.decode("")}${stats[i].statName}${StringDecoder.decode("")}"
                            ))
                        }
                        StatSubmitError.type().name -> {
                            result.add(
                                NetflixResult.withError(
                                    code = -3003,
                                    message = "${StringDecoder.decode("")}${stats[i].statName}${StringDecoder.decode("")}"
                                )
                            )
                        }
                        else -> {
                            Log.error(StringDecoder.decode(""), "${StringDecoder.decode("")}${response[i].typename}")
                            result.add(NetflixResult.withError(
                                code = -1,
                                message = "${StringDecoder.decode("")}${stats[i].statName}${StringDecoder.decode("")}${stats[i].createdAt}}")
                            )
                        }
                    }
                }
            }
        } else {
            Log.error(StringDecoder.decode(""), "${StringDecoder.decode("")}${response?.size}${StringDecoder.decode("")}${stats.size}")
        }

        return StatConverters.errorResults(
            code = -1,
            stats = stats,
        )
    }
}
