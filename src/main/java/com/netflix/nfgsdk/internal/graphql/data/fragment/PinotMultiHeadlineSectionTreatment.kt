/*
 * Describes a multi-headline section: a required id, optional headline texts, optional
 * per-orientation metadata and an optional banner whose artwork may hold a url.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.onNetflixUiHidden

data class PinotMultiHeadlineSectionTreatment(
    val id: String,
    val headline: String?,
    val subHeadline: String?,
    val orientationMetadata: List<OrientationMetadatum>?,
    val banner: Banner?,
) : Fragment.Data {
    data class Artwork(
        val url: String?,
    )

    data class Banner(
        val artwork: Artwork?,
    )

    data class OrientationMetadatum(
        val orientation: onNetflixUiHidden,
        val showGradient: Boolean,
    )
}
