/*
 * Builds ComposeViewOverlayManager inputs that describe which artwork to request: an image type,
 * WEBP then JPG as formats, a width, and sometimes platform parameters. The app icon, billboard
 * and boxshot widths follow the PlaybackQuality returned by metrics.set(), and the other widths
 * are fixed. metrics.getMetric() only decides whether the billboard sends its last platform flag.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.PlaybackQuality
import com.netflix.nfgsdk.internal.graphql.b.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.ComposeViewOverlayManager
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixAppPlatformNetflixAppPlatformImpl
import com.netflix.nfgsdk.internal.graphql.data.type.Request
import com.netflix.nfgsdk.internal.graphql.data.type.ServerError
import com.netflix.nfgsdk.internal.graphql.data.type.reinitForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.values

/** Factory for image request overlay inputs. */
class getMetric(
    private val metrics: CompositeMetrics,
    private val context: Context
) {

    /**
     * App icon width is 100 for SD and 150 for HD. Any other quality, QHD for example, falls
     * through to the largest size, 300.
     */
    fun CompositeMetrics(): ComposeViewOverlayManager =
        ComposeViewOverlayManager(
            type = Optional.Present(reinitForVppa.APP_ICON),
            formats = Optional.Present(listOf(ServerError.WEBP, ServerError.JPG)),
            sizeParams = Optional.Present(
                values(
                    width = Optional.Present(
                        when (metrics.set()) {
                            PlaybackQuality.SD -> 100
                            PlaybackQuality.HD -> 150
                            else -> 300
                        }
                    )
                )
            ),
            platformParams = Optional.Absent
        )

    /**
     * Fixed width of 450. The companion set() builds the same GAME_BILLBOARD type at 640.
     */
    fun diff(): ComposeViewOverlayManager =
        ComposeViewOverlayManager(
            type = Optional.Present(reinitForVppa.GAME_BILLBOARD),
            formats = Optional.Present(listOf(ServerError.WEBP, ServerError.JPG)),
            sizeParams = Optional.Present(values(width = Optional.Present(450))),
            platformParams = Optional.Absent
        )

    /**
     * platformParams is not passed here, unlike the explicit Absent in CompositeMetrics() and
     * diff().
     */
    fun getMetric(): ComposeViewOverlayManager =
        ComposeViewOverlayManager(
            type = Optional.Present(reinitForVppa.SDP),
            formats = Optional.Present(listOf(ServerError.WEBP, ServerError.JPG)),
            sizeParams = Optional.Present(values(width = Optional.Present(600)))
        )

    /**
     * Billboard width is 408 for SD, 562 for HD and 1000 for anything else. STORY_ART goes in the
     * fourth constructor position and the flag in the fourteenth.
     */
    fun getMetrics(): ComposeViewOverlayManager =
        ComposeViewOverlayManager(
            type = Optional.Present(reinitForVppa.BILLBOARD),
            formats = Optional.Present(listOf(ServerError.WEBP, ServerError.JPG)),
            sizeParams = Optional.Present(
                values(
                    width = Optional.Present(
                        when (metrics.set()) {
                            PlaybackQuality.SD -> 408
                            PlaybackQuality.HD -> 562
                            else -> 1000
                        }
                    )
                )
            ),
            // Positional arguments; the fields after the last one keep their defaults.
            platformParams = Optional.Present(
                NetflixAppPlatformNetflixAppPlatformImpl(
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Present(Request.STORY_ART),
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    if (metrics.getMetric() == true) Optional.Present(true) else Optional.Absent
                )
            )
        )

    companion object {
        @JvmStatic
        fun set(): ComposeViewOverlayManager =
            ComposeViewOverlayManager(
                type = Optional.Present(reinitForVppa.GAME_BILLBOARD),
                formats = Optional.Present(listOf(ServerError.WEBP, ServerError.JPG)),
                sizeParams = Optional.Present(values(width = Optional.Present(640)))
            )
    }

    /**
     * STILL goes in the fourth constructor position and Present(true) in the eighth.
     */
    fun putMetric(): ComposeViewOverlayManager {
        // Positional arguments; the fields after the last one keep their defaults.
        val platform = NetflixAppPlatformNetflixAppPlatformImpl(
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Present(Request.STILL),
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Present(true)
        )
        return ComposeViewOverlayManager(
            type = Optional.Present(reinitForVppa.BOXSHOT),
            formats = Optional.Present(listOf(ServerError.WEBP, ServerError.JPG)),
            sizeParams = Optional.Present(
                values(
                    width = Optional.Present(
                        when (metrics.set()) {
                            PlaybackQuality.SD -> 110
                            PlaybackQuality.HD -> 150
                            PlaybackQuality.QHD -> 300
                            else -> 110
                        }
                    )
                )
            ),
            platformParams = Optional.Present(platform)
        )
    }
}
