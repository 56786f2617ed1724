/*
 * Builds a player query from the client name, the client version and two settings objects from the
 * RequestBuilder, and runs it through the GraphQL repository with the page id. It then walks the
 * nested response down to the section data. The constructor only stores the five values, and
 * fetchPage reads them all. A null at any level of the response path ends in an ApolloException.
 * Loading the companion constructs a StringTableC once.
 */
package app.graphql3

import app.graphql5.EntityFragment
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.client.RequestBuilder
import app.graphql4.PlayerQuery2

/**
 * Sets up the GraphQL request for page data and performs the fetch.
 */
internal class PageFetcher {
    @JvmField
    val repository: GraphQLRepository

    // defines how the request is configured
    @JvmField
    val settingsProvider: RequestBuilder

    @JvmField
    val pageId: String?

    @JvmField
    val clientName: String

    @JvmField
    val clientVersion: String?

    /**
     * @param repository    the [GraphQLRepository] interface for this request
     * @param settingsProvider    configures the requests
     */
    constructor(
        repository: GraphQLRepository,
        settingsProvider: RequestBuilder,
        pageId: String?,
        clientName: String,
        clientVersion: String?
    ) {
        this.repository = repository
        this.settingsProvider = settingsProvider
        this.pageId = pageId
        this.clientName = clientName
        this.clientVersion = clientVersion
    }

    suspend fun fetchPage(): EntityFragment {
        // Both builder calls run on every fetch, so the request reflects the builder's state at
        // call time.
        val queryRequest = PlayerQuery2(
            clientVersion, clientName,
            requestSettings = settingsProvider.buildStandardRequest(),
            thumbnails = settingsProvider.buildThumbnailRequest()
        )
        val uiResponse = repository.execute(queryRequest, pageId)
        // Each step is null-safe, so missing data, either sectionEdge level, link or
        // pinotSectionData all throw the same exception, and callers cannot tell which level was
        // absent.
        return uiResponse.data
            ?.sectionEdge
            ?.sectionEdge
            ?.link
            ?.pinotSectionData
            ?: throw ApolloException(
                FetchGameContinuation.decodeString("")
            )
    }

    companion object {
        /**
         * Runs once when the class is first loaded; building a StringTableC forces that class's
         * companion to set its tagName before the instance is made.
         */
        init {
            StringTableC()
        }
    }
}
