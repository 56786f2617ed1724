/*
 * Submits a batch of stats in one GraphQL mutation and maps each returned outcome back onto the
 * stat at the same index. The mutation is built once at construction from the stats list, and
 * submit blocks the caller until the response arrives. Transport and GraphQL failures are thrown
 * as StatsException through statsFailure, while per-stat failures come back as error entries in
 * the returned list.
 */
package games.stats

import app.session2.StatConverters
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.data.StatOutcome as StatOutcomeNode
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValuesMutation
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValuesMutation.StatValue as LabeledCount
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import kotlinx.coroutines.runBlocking

internal class StatsSubmitterImpl(
    private val userAgent: UserAgent,
    private val stats: List<Stat>,
    private val profileGuid: String?,
) : StatsSubmitter {

    /**
     * Builds one mutation value per stat, in list order; mapResults relies on this order to pair
     * response entries with stats.
     */
    private val request = SubmitStatValuesMutation(stats.map { LabeledCount(
        name = it.statName,
        value = it.createdAt.toInt(),
        id = it.userId) })

    /**
     * Logs the batch, then sends the prebuilt request for profileGuid. userAgent must be a
     * UserAgentImpl2 for the cast to succeed.
     */
    override fun submit(): List<NetflixResult<SubmitStatRecordResult>> = runBlocking {
        Log.debug(SubmitStatsRequest.logTag, SubmitStatsRequest.startLogMessage)
        stats.forEach { stat -> Log.debug(SubmitStatsRequest.logTag, stat.toString()) }

        val response = try {
            (userAgent as UserAgentImpl2).graphQLClient.putMetric(request, profileGuid = profileGuid)
        } catch (e: ApolloException) {
            // statsFailure returns Nothing, so this branch always throws, and response is only
            // assigned on success.
            statsFailure(e)
        }

        try {
            // dataOrThrow throws an ApolloException when no data came back, so GraphQL errors
            // reach statsFailure together with the response for error-code inspection.
            val data = response.dataOrThrow()

            mapResults(
                response = data.submitStatValues,
            )
        } catch (e: ApolloException) {
            statsFailure(e, response)
        }
    }

    /**
     * Always throws. The code is -7 for network errors, -8 when any response error carries
     * errorCodeValue under errorCodeKey, and -1 otherwise, for example a failure with no response.
     */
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
            apolloException = e,
        )
    }

    private fun mapResults(response: List<StatOutcomeNode>?) : List<NetflixResult<SubmitStatRecordResult>> {
        // Results are only used when the counts match. A null list or a size mismatch, such as 3
        // outcomes for 4 stats, is logged, and every stat then gets a -1 error from
        // StatConverters.errorResults.
        if (response != null && response.size == stats.size) {
            return ArrayList<NetflixResult<SubmitStatRecordResult>>().also { result ->
                for (i in 0 until stats.size) {
                    // Entry i describes stats[i]. A success carries the converted stat record plus
                    // an aggregated value when the server sent one, with the name falling back to
                    // the stat's own.
                    when (response[i].__typename) {
                        "StatSubmitSuccess" -> {
                            result.add(NetflixResult.withData(
                                SubmitStatRecordResult(
                                    StatConverters.toStatRecord(stats[i]),
                                    aggregatedStat = response[i].aggregatedStatValue?.let { agg ->
                                        AggregatedStat(
                                            name = response[i].statDefinitionName ?: stats[i].statName,
                                            value = agg
                                        )
                                    }
                                )
                            ))
                        }
                        "StatValidationError" -> {
                            // Validation failures and submit failures map to -3001 and -3003, with
                            // the stat name in the message.
                            result.add(NetflixResult.withError(
                                status = -3001,
                                message = "${StringDecoder.decode("")}${stats[i].statName}${StringDecoder.decode("")}"
                            ))
                        }
                        "StatSubmitError" -> {
                            result.add(
                                NetflixResult.withError(
                                    status = -3003,
                                    message = "${StringDecoder.decode("")}${stats[i].statName}${StringDecoder.decode("")}"
                                )
                            )
                        }
                        else -> {
                            // An unknown typename is logged and becomes -1, so the list still has
                            // exactly one entry per stat.
                            Log.error(StringDecoder.decode(""), "${StringDecoder.decode("")}${response[i].__typename}")
                            result.add(NetflixResult.withError(
                                status = -1,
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
