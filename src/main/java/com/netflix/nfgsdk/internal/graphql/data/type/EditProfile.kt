package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EditProfile {
    companion object set {
        /** Object type LoginSuccess, the success member of the session login's outcome union. */
        private val type: ObjectType = ObjectType.Builder("LoginSuccess").build()

        fun diff(): ObjectType = type
    }
}
