/*
 * Exposes the schema descriptor for the PageInfo object type, without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PageInfo {
    companion object {
        val type = ObjectType.Builder("PageInfo").build()
    }
}
