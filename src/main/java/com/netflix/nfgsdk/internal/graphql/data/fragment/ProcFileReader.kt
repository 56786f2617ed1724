/*
 * Holds an entity fragment with a required typename and an optional videoSummaryData value of type
 * shouldSample.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class ProcFileReader(
  public val __typename: String,
  public val videoSummaryData: shouldSample?,
) : Fragment.Data {
  public override fun toString(): String =
      "MovieOrShowEntity(__typename=$__typename, videoSummaryData=$videoSummaryData)"
}
