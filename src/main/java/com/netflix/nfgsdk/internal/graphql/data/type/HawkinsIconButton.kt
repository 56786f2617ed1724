/*
 * Exposes a GraphQL object type descriptor with no interfaces, built once on first use of the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class HawkinsIconButton {
    companion object {
        val type: ObjectType = ObjectType.Builder("AB74220_PinotHawkinsIconButton")
                    .build()
    }
}
