/*
 * Describes a GraphQL object type that implements three interfaces, whose descriptors are read
 * from other types when the companion first initialises; set returns the stored result.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PlayerTransferInfo {
  public companion object diff {
    fun set(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder(
        name = "PinotPostPlayPreviewTileEntityTreatment",
        ).interfaces(listOf(ZenvaDexWriteType.interfaceType(),
        NotificationSource.type(), ShareModalConfig.type)
        ).build()
  }
}
