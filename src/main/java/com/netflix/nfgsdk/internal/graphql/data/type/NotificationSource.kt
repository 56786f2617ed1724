/*
 * Describes the button container GraphQL interface as an Apollo InterfaceType, built once; type()
 * and set() return the same instance, which other types list as an interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class NotificationSource {
    public companion object set {
        private const val SCHEMA_TYPE_NAME: String = "PinotButtonContainer"

        private val buttonContainerType: InterfaceType = InterfaceType.Builder(SCHEMA_TYPE_NAME).build()

        public fun type(): InterfaceType = buttonContainerType
        fun set(): InterfaceType = buttonContainerType
    }
}
