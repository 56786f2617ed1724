/*
 * Wraps a PlaybackQuality as a PlaybackQualitySource so RequestBuilder can choose image widths
 * from it.
 */
package graphql.client

import com.netflix.mediaclient.util.PlaybackQuality
import quality.PlaybackQualitySource

class PlaybackQualityHolder(
    val quality: PlaybackQuality
) : PlaybackQualitySource {

    companion object {
        private lateinit var nullArgMessage: String

        init {
            initStrings(false)
        }

        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            nullArgMessage = RepositoryContinuation.decodeChars("")
        }
    }
}
