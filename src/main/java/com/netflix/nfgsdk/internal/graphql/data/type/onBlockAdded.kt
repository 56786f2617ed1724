/*
 * Builds a GraphQL object type descriptor with no interfaces, once, and exposes it through
 * objectType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class onBlockAdded{
    companion object {
        private val type = ObjectType.Builder("SubGame")
            .build();
        val objectType get() = type;
    }
}
