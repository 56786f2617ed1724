/*
 * Fragment data pairing a required __typename with an optional pinotHawkinsButton.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotButton(
  val __typename: String,
  val pinotHawkinsButton: logReflectionException?
) : Fragment.Data
