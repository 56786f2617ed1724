/*
 * Runs a preferences GraphQL query for the given review input through the supplied repository and
 * returns the config object from the response data.
 */
package app.graphql2

import app.graphql.OptionalValueInput
import app.graphql.ReviewInput
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.client.GraphQLRepositoryImpl
import app.graphql4.AppConfig
import app.graphql4.PreferencesQuery
import app.graphql4.SdkConfigData

/**
 * Fetches the config for the given input.
 */
class GraphQLFetcher(val input: ReviewInput, repository: GraphQLRepositoryImpl) {
    val repository: GraphQLRepository = repository

    /**
     * Executes the preferences query and returns the config from the response data.
     */
    public suspend fun fetchData(): AppConfig {
        // The input is wrapped with presentIfNotNull; because input is non-null, the optional is
        // always present.
        val preferencesQuery = PreferencesQuery(OptionalValueInput(Optional.presentIfNotNull(input)))

        val response: ApolloResponse<*> = repository.execute(preferencesQuery)

        // Apollo's dataAssertNoErrors throws when the response has errors or no data. The cast
        // then assumes the data is SdkConfigData.
        val responseData: SdkConfigData = response.dataAssertNoErrors as SdkConfigData

        val task = responseData.config

        return task
    }
}
