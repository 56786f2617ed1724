package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Pinot apply delta action type
 */
internal class SelectProfileCommand {
    companion object {
        /**
         * Declared to implement the interfaces from AppStateType.type() and
         * submitStatRecordNow.type().
         */
        private val objectType: ObjectType = ObjectType.Builder("PinotApplyDeltaAction").interfaces(listOf(AppStateType.type(), submitStatRecordNow.type())).build()

        fun objectType(): ObjectType = objectType

        fun type() = objectType()
    }
}
