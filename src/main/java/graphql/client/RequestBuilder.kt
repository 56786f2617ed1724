/*
 * Builds the OptionalQuintet argument sets for three image request sizes, each with a pixel width
 * picked from the playback quality held by source. Each builder casts source back to
 * PlaybackQualityHolder to read the quality. It then puts the width in a ProfileInput2 whose other
 * five slots are Absent. The standard and large variants also attach a SearchFilterInput, while
 * the thumbnail variant leaves the filter Absent. The second slot is Absent in all three.
 */
package graphql.client

import android.content.Context
import app.graphql.ContentKind
import app.graphql.ContentType
import app.graphql.FilterOptions
import app.graphql.ImageFormat
import app.graphql.ImageSize
import app.graphql.OptionalQuintet
import app.graphql.ProfileInput2
import app.graphql.SearchFilterInput
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.util.PlaybackQuality
import quality.PlaybackQualitySource

class RequestBuilder(
    source: PlaybackQualityHolder,
    callback: Context
) {
    /**
     * Stored under the interface type, but the constructor accepts only a PlaybackQualityHolder,
     * so the casts in the builders always succeed.
     */
    val source: PlaybackQualitySource = source

    companion object {
        private lateinit var filterMessage: String
        private lateinit var sourceMessage: String
        private lateinit var contextMessage: String

        init {
            initStrings(false)
        }

        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            sourceMessage = RepositoryContinuation.decodeChars("")
            contextMessage = RepositoryContinuation.decodeChars("")
            filterMessage = RepositoryContinuation.decodeChars("")
        }
    }

    fun buildStandardRequest(): OptionalQuintet {
        // QHD gives 300, HD gives 150, and any other quality, SD included, falls to 110.
        val pixelWidth = when ((source as PlaybackQualityHolder).quality) {
            PlaybackQuality.QHD -> 300
            PlaybackQuality.HD -> 150
            else -> 110
        }

        val optAllFilter = Optional.Present(true)
        val optType = Optional.Present(ContentType.DEFAULT)

        // This filter sets only the content type and the boolean flag, leaving format and options
        // Absent, which is the reverse of the large request's filter.
        val filterInput = SearchFilterInput(
            optionalField3 = Optional.Absent,
            optionalField4 = optType,
            optionalField8 = optAllFilter,
            optionalField9 = Optional.Absent
        )

        return OptionalQuintet(
            first = Optional.Present(ImageSize.MEDIUM),
            second = Optional.Absent,
            third = Optional.Present(listOf(ContentKind.PRIMARY, ContentKind.SECONDARY)),
            fourth = Optional.Present(
                ProfileInput2(
                    Optional.Present(pixelWidth),
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent
                )
            ),
            fifth = Optional.Present(filterInput)
        )
    }

    fun buildLargeRequest(): OptionalQuintet {
        val optSize = Optional.Present(ImageSize.LARGE)

        // For the same quality these widths are smaller than the standard ones: QHD 240, HD 100,
        // all others 60.
        val pixelWidth = when ((source as PlaybackQualityHolder).quality) {
            PlaybackQuality.QHD -> 240
            PlaybackQuality.HD -> 100
            else -> 60
        }

        val profileInput = ProfileInput2(
            Optional.Present(pixelWidth),
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent
        )

        val optProfile = Optional.Present(profileInput)
        // Only the image format and filter options are present here; the type and flag slots stay
        // Absent.
        val filterInput = SearchFilterInput(
            optionalField3 = Optional.Present(ImageFormat.DEFAULT),
            optionalField4 = Optional.Absent,
            optionalField8 = Optional.Absent,
            optionalField9 = Optional.Present(FilterOptions.DEFAULT)
        )
        val optFilter = Optional.Present(filterInput)
        // Both content kinds are requested, in the same order as in the other builders.
        val list = listOf(ContentKind.PRIMARY, ContentKind.SECONDARY)

        return OptionalQuintet(
            first = optSize,
            second = Optional.Absent,
            third = Optional.Present(list),
            fourth = optProfile,
            fifth = optFilter
        )
    }

    fun buildThumbnailRequest(): OptionalQuintet {
        val optSize = Optional.Present(ImageSize.SMALL)

        // Unlike the other builders, this one branches on SD rather than QHD: SD gives 100, HD
        // 150, and everything else, QHD included, 300.
        val pixelWidth = when ((source as PlaybackQualityHolder).quality) {
            PlaybackQuality.SD -> 100
            PlaybackQuality.HD -> 150
            else -> 300
        }

        val profileInput = ProfileInput2(
            Optional.Present(pixelWidth),
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent
        )

        val list = listOf(ContentKind.PRIMARY, ContentKind.SECONDARY)

        // Thumbnails send no filter, so fifth is Absent and only size, kinds and profile width go
        // out.
        return OptionalQuintet(
            first = optSize,
            second = Optional.Absent,
            third = Optional.Present(list),
            fourth = Optional.Present(profileInput),
            fifth = Optional.Absent
        )
    }
}
