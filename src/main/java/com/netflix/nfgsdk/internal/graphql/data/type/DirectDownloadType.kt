/*
 * Builds the Apollo ObjectType DirectDownload once, with no interfaces; both accessors return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object DirectDownloadType {
  private val type: ObjectType = ObjectType.Builder("DirectDownload").build()

  fun type(): ObjectType = type

  object Accessors {
    fun type(): ObjectType = DirectDownloadType.type()
  }
}
