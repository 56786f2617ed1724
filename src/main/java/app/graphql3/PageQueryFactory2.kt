/*
 * Assembles a deeply nested input tree for the page query in which every Optional is Present, so
 * no field is left absent. buildPageRequest is the root. It wraps buildQuery, which combines a
 * pagination wrapper and a fetch-options wrapper, and adds two range fields that are both 3. Each
 * wrapper comes from its own fresh call to buildPageInput. The companion's createPageRequest is
 * the only entry reachable from outside the class.
 */
package app.graphql3

import app.graphql.FiveOptionalInput
import app.graphql.FilterInput
import app.graphql.OptionalInput
import app.graphql.OptionalWrapperB
import app.graphql.OptionalWrapperD
import app.graphql.PresentOptionalInput
import app.graphql.PresentOptionalPairTwo
import app.graphql.PresentOptionalSingle
import app.graphql.PresentSortInput
import app.graphql.PresentValueInput
import app.graphql.ProfileInput
import app.graphql.RangeInput
import app.graphql.SingleValueInput
import app.graphql.TitlesField
import com.apollographql.apollo3.api.Optional
import codec.BaseCodec

/**
 * Builds the nested GraphQL input objects for the page query.
 */
internal class PageQueryFactory2 : BaseCodec(tagName) {

    private fun buildPagination(): SingleValueInput = SingleValueInput(buildPageInput())

    /**
     * Each call makes a new tree with a page size of 100 and a row-type list holding only
     * TitlesField.SELECTED, wrapped four levels deep. Both buildPagination and buildFetchOptions
     * call it, so the two branches hold equal values but separate instances.
     */
    private fun buildPageInput(): Optional.Present<PresentOptionalPairTwo> {
        val paginateBy = Optional.Present(100)
        val rowTypes = Optional.Present(listOf(TitlesField.SELECTED))
        return Optional.Present(
            PresentOptionalPairTwo(
                Optional.Present(
                    OptionalInput(
                        Optional.Present(
                            OptionalWrapperD(
                                Optional.Present(
                                    PresentValueInput(
                                        rowTypes
                                    )
                                )
                            )
                        )
                    )
                ),
                paginateBy
            )
        )
    }

    private fun buildFetchOptions(): OptionalWrapperB = OptionalWrapperB(buildPageInput())

    private fun buildQuery(): FilterInput {
        // panel goes into ProfileInput's optionM and fetchOptions goes into optionH, so swapping
        // the named arguments would swap the branches.
        val panel = Optional.Present(buildPagination())
        val fetchOptions = Optional.Present(buildFetchOptions())
        return FilterInput(
            Optional.Present(
                PresentOptionalSingle(
                    Optional.Present(
                        ProfileInput(
                            optionH = fetchOptions,
                            optionM = panel
                        )
                    )
                )
            )
        )
    }

    /**
     * Constructs the complete query payload.
     */
    private fun buildPageRequest(): PresentOptionalInput {
        // countAsync and maxDepth both take RANGE_LIMIT, so changing the constant changes both
        // range fields at once.
        val countAsync = Optional.Present(RANGE_LIMIT)
        val maxDepth = Optional.Present(RANGE_LIMIT)

        return PresentOptionalInput(
            Optional.Present(
                PresentSortInput(
                    Optional.Present(
                        RangeInput(
                            Optional.Present(FiveOptionalInput(Optional.Present(buildQuery()))),
                            countAsync,
                            maxDepth
                        )
                    )
                )
            )
        )
    }

    companion object {
        private const val RANGE_LIMIT = 3

        /**
         * Passed to the BaseCodec superclass constructor, so it must be set before the first
         * instance is built; the companion init block runs at class load, which is before any
         * instance exists.
         */
        private var tagName: String = ""

        init {
            initStrings()
        }

        @JvmStatic
        fun createPageRequest(factory: PageQueryFactory2): PresentOptionalInput {
            return factory.buildPageRequest()
        }

        @JvmStatic
        fun initStrings(force: Boolean = false) {
            if (force) {
                initStrings()
            }
            tagName = FetchGameContinuation.decodeString("")
        }
    }
}
