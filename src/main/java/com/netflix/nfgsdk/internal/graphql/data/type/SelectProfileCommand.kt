package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Pinot apply delta action type
 */
internal class SelectProfileCommand {
    companion object diff {
        fun getMetric(): ObjectType = objectType
        /**
         * Declared to implement the interfaces from AppStateType.type() and
         * Trackable.type().
         */
        private val objectType: ObjectType = ObjectType.Builder("PinotApplyDeltaAction").interfaces(listOf(AppStateType.pinotBaseActionType(), Trackable.type)).build()

        fun objectType(): ObjectType = objectType

        fun type() = objectType()
    }
}
