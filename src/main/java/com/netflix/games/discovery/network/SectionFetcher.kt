/*
 * Fetches one discovery section. fetch passes title as the query text, slug as the cursor and the
 * two RequestBuilder results as filter and sort, then executes the query with sectionId as the
 * profile GUID. It returns SectionSuccess only when the response's section holds its carousel
 * fragment. A null data object, section or fragment yields NO_DATA, while Apollo failures become
 * NETWORK_ERROR or GRAPHQL_ERROR carrying the exception message.
 */
package com.netflix.games.discovery.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.client.RequestBuilder
import app.graphql4.PlayerPreferencesQuery
import app.graphql4.SectionData
import status.ResultStatus

class SectionFetcher(
    private val repository: GraphQLRepository,
    private val config: RequestBuilder,
    private val sectionId: String?,
    private val title: String,
    private val slug: String?
) {
    companion object {}

    suspend fun fetch(): DiscoverySectionResult {
        val thumbnailReq = config.buildThumbnailRequest()
        val largeImgReq = config.buildLargeRequest()
        val playerPreferencesQuery =
            PlayerPreferencesQuery(
                query = title,
                cursor = slug,
                limit = 20,
                filter = thumbnailReq,
                sort = largeImgReq)
        try {
            val result = repository.execute(query = playerPreferencesQuery, profileGuid = sectionId)
            val sectionData = (result.data) as SectionData?
            sectionData?.let {
                data -> data.section?.pinotCarouselSectionFragment?.let {
                    // Because let is inline, this return exits fetch itself, not just the lambda;
                    // if either let is skipped, control falls through to the NO_DATA return below.
                    section -> return DiscoverySectionResult.SectionSuccess(section = section)
                }
            }
            return DiscoverySectionResult.SectionError(status = ResultStatus.NO_DATA)
        } catch (networkError: ApolloNetworkException) {
            return DiscoverySectionResult.SectionError(status = ResultStatus.NETWORK_ERROR, errorMessage = networkError.message)
        } catch (graphQLError: ApolloException) {
            return DiscoverySectionResult.SectionError(status = ResultStatus.GRAPHQL_ERROR, errorMessage = graphQLError.message)
        }
    }
}
