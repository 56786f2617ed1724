package games.stats

import app.graphql.AggregatedStatError
import app.graphql.AggregatedStatSuccess
import app.graphql.StatValidationError
import app.graphql4.AggregatedStatData
import app.graphql4.SingleStringQuery
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.runBlocking

class AggregatedStatClient(
    private val userAgent: UserAgent,
) {

    fun fetchAggregatedStat(statKey: String) : NetflixResult<AggregatedStat> = runBlocking {
        val response = try {
            userAgent.getGraphQLRepository().execute(SingleStringQuery(
                key = statKey
            ))
        } catch (e: ApolloException) {
            return@runBlocking errorResult(e)
        }

        try {
            val statFetcher = response.dataAssertNoErrors as AggregatedStatData
            when (statFetcher.aggregatedStatValue?.typename) {
                AggregatedStatSuccess.type().name -> statFetcher.aggregatedStatValue?.aggregatedStatOutcome?.statValue?.let { statValue ->
                    NetflixResult.withData(
                        AggregatedStat(
                            name = statValue.name,
                            count = statValue.count,
                        )
                    )
                } ?: NetflixResult.withError(-1, AggregatedStatRequest.noDataMessage)

                StatValidationError.type().name -> NetflixResult.withError(-3001)
                AggregatedStatError.type().name -> NetflixResult.withError(-3002)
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
