/*
 * Fetches one aggregated stat by key through the user agent's GraphQL client and turns the outcome
 * into a NetflixResult, blocking the caller until the query returns. A thrown Apollo exception or
 * a non-success result becomes an error status instead of propagating.
 */
package games.stats

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatQuery
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import kotlinx.coroutines.runBlocking

class AggregatedStatClient(
    private val userAgent: UserAgent,
) {

    /**
     * userAgent must be a UserAgentImpl2, or the cast below throws. A failure before any response
     * exists reaches errorResult without a response, so it can only map to -7 or -1.
     */
    fun fetchAggregatedStat(statKey: String) : NetflixResult<AggregatedStat> = runBlocking {
        val response = try {
            (userAgent as UserAgentImpl2).graphQLClient.getMetric(AggregatedStatQuery(
                name = statKey
            ))
        } catch (e: ApolloException) {
            return@runBlocking errorResult(e)
        }

        try {
            val statFetcher = response.dataOrThrow()
            // The result's __typename picks the outcome. A success whose value is null still
            // yields -1 with the no-data message, and a missing definition name falls back to
            // statKey.
            when (statFetcher.aggregatedStat?.__typename) {
                "AggregatedStatSuccess" -> statFetcher.aggregatedStat?.aggregatedStatValue?.let { statValue ->
                    NetflixResult.withData(
                        AggregatedStat(
                            name = statFetcher.aggregatedStat?.statDefinitionName ?: statKey,
                            value = statValue,
                        )
                    )
                } ?: NetflixResult.withError(-1, AggregatedStatRequest.noDataMessage)

                "StatValidationError" -> NetflixResult.withError(-3001)
                "AggregatedStatError" -> NetflixResult.withError(-3002)
                else -> NetflixResult.withError(-1)
            }
        } catch (e: ApolloException) {
            errorResult(e, response)
        }
    }

    private fun errorResult(e: ApolloException, response: ApolloResponse<*>? = null): NetflixResult<AggregatedStat> {
        return if (e is ApolloNetworkException) {
            NetflixResult.withError(-7)
        } else if (response == null || !response.hasErrors()) {
            NetflixResult.withError(-1)
        } else if (response.errors?.firstOrNull { it.extensions?.get(AggregatedStatRequest.errorCodeKey) == AggregatedStatRequest.errorCodeValue} != null) {
            NetflixResult.withError(-8)
        } else {
            NetflixResult.withError(-1)
        }
    }
}
