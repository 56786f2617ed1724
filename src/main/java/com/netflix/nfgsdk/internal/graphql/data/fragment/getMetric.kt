/*
 * Converts the account fragment between JSON and its object form in both directions.
 * AccountAdapter reads and writes the top-level fields and hands each element of the profiles
 * array to TypenameAdapter. TypenameAdapter reads __typename, rewinds the same profile object and
 * passes it to logError.setIsValid.getMetric, so each profile must arrive as a rewindable object,
 * which the obj(true) wrapping supplies. Writing follows the same path in reverse, field by field
 * in the order of RESPONSE_NAMES.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * JSON adapters for the account fragment (owner, membership and profiles).
 */
object getMetric {
    object TypenameAdapter : Adapter<putMetric.getMetric> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): putMetric.getMetric =
                read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: putMetric.getMetric) =
                write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): putMetric.getMetric {
            var __typename: String? = null
            // Only __typename is listed, so the loop collects that one field and stops at the
            // first selectName result other than 0.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // The profile fragment is read from the same object again
            reader.rewind()
            val metric = logError.setIsValid.getMetric(reader, adapters)

            // A profile without __typename is reported through missingField before any value is
            // built.
            if (__typename == null) {
                missingField(reader, "__typename")
            }

            return putMetric.getMetric(__typename, metric)
        }

        /**
         * Emits __typename and then lets logError.setIsValid.putMetric add the remaining fields to
         * the same object; opening and closing the object is left to the caller, which here is the
         * obj wrapper.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: putMetric.getMetric) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.getMetric())

            logError.setIsValid.putMetric(writer, adapters, value.putMetric())
        }
    }

    object AccountAdapter : Adapter<putMetric> {
        /**
         * The positions in this list are the branch numbers used in read, so reordering it without
         * also changing the when branches would store values in the wrong fields.
         */
        val RESPONSE_NAMES = listOf("ownerGuid", "isNonMember", "profiles", "membershipStatus")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): putMetric =
                read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: putMetric) =
                write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): putMetric {
            var ownerGuid: String? = null
            var isNonMember: Boolean? = null
            var profiles: List<putMetric.getMetric>? = null
            var membershipStatus: MembershipStatus? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ownerGuid = StringAdapter.fromJson(reader, adapters)
                    1 -> isNonMember = NullableBooleanAdapter.fromJson(reader, adapters)
                    // obj(true) buffers each profile object so that TypenameAdapter.read can
                    // rewind it, and list() applies that to every element of the array.
                    2 -> profiles = TypenameAdapter.obj(true).list().fromJson(reader, adapters)
                    3 -> membershipStatus = com.netflix.nfgsdk.internal.graphql.data.type.d.InterfaceProxyHelper.nullable()
                            .fromJson(reader, adapters)
                    else -> break
                }
            }

            // Only ownerGuid and profiles are required here; isNonMember and membershipStatus may
            // stay null, for example when the response omits them.
            if (ownerGuid == null) {
                missingField(reader, "ownerGuid")
            }

            if (profiles == null) {
                missingField(reader, "profiles")
            }

            return putMetric(ownerGuid, isNonMember, profiles, membershipStatus)
        }

        /**
         * Always writes all four names, so a null isNonMember or membershipStatus is emitted
         * through its nullable adapter rather than skipped.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: putMetric) {
            writer.name("ownerGuid")
            StringAdapter.toJson(writer, adapters, value.diff())

            writer.name("isNonMember")
            NullableBooleanAdapter.toJson(writer, adapters, value.CompositeMetrics())

            writer.name("profiles")
            TypenameAdapter.obj(true).list().toJson(writer, adapters, value.getMetric())

            writer.name("membershipStatus")
            com.netflix.nfgsdk.internal.graphql.data.type.d.InterfaceProxyHelper.nullable()
                    .toJson(writer, adapters, value.putMetric())
        }
    }
}
