/*
 * Fetches one discovery page through the GraphQL repository and turns success, missing data and
 * Apollo failures into a DiscoveryPageResult. fetch builds a request body plus two requests from
 * the RequestBuilder and wraps them in a query. It executes that query with pageId as the profile
 * GUID, then walks the nested response down to the page fragment. A null at any step of that walk
 * yields NO_DATA.
 */
package com.netflix.games.discovery.network

import app.graphql3.PageQueryFactory2
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.client.RequestBuilder
import app.graphql4.PinotGamesMenuData
import app.graphql4.PlayerStatsQuery
import status.ResultStatus

class PageFetcher (
    private val pageId: String?,
    private val repository: GraphQLRepository,
    private val config: RequestBuilder
) {
    companion object {
        /**
         * Each call builds its request from a new factory instance, so no request object is shared
         * between fetches.
         */
        private fun createPageRequest() = PageQueryFactory2.createPageRequest(PageQueryFactory2())
    }

    suspend fun fetch(): DiscoveryPageResult {
        val body = createPageRequest()
        val thumbnailReq = config.buildThumbnailRequest()
        val largeImgReq = config.buildLargeRequest()
        val pinotGamesMenuQuery =
            PlayerStatsQuery(
                pageSize = 20,
                startDate = thumbnailReq,
                endDate = largeImgReq,
                filter = body)
        try {
            val result = repository.execute(query = pinotGamesMenuQuery, profileGuid = pageId)
            val pinotGamesMenuData = (result.data) as PinotGamesMenuData?
            pinotGamesMenuData?.let { data ->
                data.pinotGamesSdkMenuPage?.onPinotDefaultGamesSdkPage?.pinotDefaultGamesSdkPageFragment?.let { page ->
                    return DiscoveryPageResult.PageSuccess(page = page)
                }
            }
            return DiscoveryPageResult.PageError(status = ResultStatus.NO_DATA)
        } catch (networkError: ApolloNetworkException) {
            return DiscoveryPageResult.PageError(status = ResultStatus.NETWORK_ERROR, errorMessage = networkError.message)
        } catch (graphQLError: ApolloException) {
            return DiscoveryPageResult.PageError(status = ResultStatus.GRAPHQL_ERROR, errorMessage = graphQLError.message)
        }
    }
}
