/*
 * Describes the locked-achievement object type as an Apollo ObjectType with no interfaces, built
 * once; type() is its only accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NetworkCallEvent {
    public companion object {
        private const val SCHEMA_TYPE_NAME: String = "NGPAchievement_Locked"

        private val lockedType: ObjectType = ObjectType.Builder(SCHEMA_TYPE_NAME).build()

        public fun type(): ObjectType = lockedType
    }
}
