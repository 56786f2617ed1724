/*
 * Holds the compiled GraphQL interface type VideoTextEvidence, built once without arguments and
 * returned by typeDefinition().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class VideoTextEvidence {
  companion object {
    private val evidenceType: InterfaceType = InterfaceType.Builder("VideoTextEvidence").build()

    fun typeDefinition(): InterfaceType = evidenceType
  }
}
