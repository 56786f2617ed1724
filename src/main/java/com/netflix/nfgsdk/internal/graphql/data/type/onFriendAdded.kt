/*
 * Builds one interface-free ObjectType in the companion named set; CompositeMetrics() and
 * objectType both return that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class onFriendAdded{
    companion object set {
        fun CompositeMetrics(): ObjectType = type
        private val type = ObjectType.Builder("SSOTokenNotRenewed")
            .build();
        val objectType get() = type;
    }
}
