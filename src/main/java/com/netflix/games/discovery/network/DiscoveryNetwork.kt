/*
 * Result types for the discovery fetchers: each sealed interface has a success case that carries
 * the fetched fragment, with its status fixed to SUCCESS. Each also has an error case whose status
 * the caller supplies, with an optional message and partial data.
 */
package com.netflix.games.discovery.network

import app.graphql5.ItemData
import app.graphql5.MovieFragment
import status.ResultStatus

class DiscoveryNetwork {
    sealed interface DiscoverySectionResult {
        val status: ResultStatus

        data class SectionSuccess(
            val section: ItemData
        ) : DiscoverySectionResult {
            override val status = ResultStatus.SUCCESS
        }

        /**
         * Both optional fields default to null; SectionFetcher sets errorMessage only from caught
         * exceptions and never fills section.
         */
        data class SectionError(
            override val status: ResultStatus,
            val errorMessage: String? = null,
            val section: ItemData? = null
        ) : DiscoverySectionResult
    }

    sealed interface DiscoveryPageResult {
        val status: ResultStatus;

        data class PageSuccess(
            val page: MovieFragment
        ) : DiscoveryPageResult {
            override val status = ResultStatus.SUCCESS
        }

        data class PageError(
            override val status: ResultStatus,
            val errorMessage: String? = null,
            val page: MovieFragment? = null
        ) : DiscoveryPageResult
    }
}
