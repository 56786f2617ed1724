/*
 * GraphQL input with one optional base field, left out of the request while Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSingleItemSectionInput(
  val base: Optional<getBlobStoreApi?> = Optional.Absent
)
