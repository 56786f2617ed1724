package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/** Fragment data of PinotZeroItemsSection: its id only (read by TimeoutError.IdAdapter). */
data class send(
  val id: String
) : Fragment.Data
