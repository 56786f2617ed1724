/*
 * Reads and writes friendship data. FriendshipAdapter handles a FriendshipFields holding one
 * required friendship object, and StatusAdapter handles that object's required status, passing the
 * value itself to RequestResourceLocationType. Both read loops consume matching names until
 * selectName stops returning 0, then require that the field was seen. FriendshipAdapter wraps
 * StatusAdapter with obj() but not nullable(), so the nested friendship is always read and written
 * as a JSON object, never as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.addItself
import com.netflix.nfgsdk.internal.graphql.data.type.d.RequestResourceLocationType

object SystemMetricsLoggerDelegate {

    object FriendshipAdapter : Adapter<FriendshipFields> {
        val fieldNames = listOf("friendship")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendshipFields {
            return readFriendship(reader, adapters)
        }

        fun readFriendship(reader: JsonReader, adapters: CustomScalarAdapters): FriendshipFields {
            var friendship: FriendshipFields.Friendship? = null

            while (reader.selectName(fieldNames) == 0) {
                // A repeated friendship name replaces the earlier value; with no nullable()
                // wrapper, the value here has to be an object.
                friendship = StatusAdapter.obj().fromJson(reader, adapters)
            }

            // An absent friendship ends in missingField for this reader, instead of producing a
            // FriendshipFields with no friendship.
            return FriendshipFields(friendship ?: missingField(reader, "friendship"))
        }

        fun writeFriendship(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields) {
            writer.name("friendship")
            StatusAdapter.obj().toJson(writer, adapters, value.friendship)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields) {
            writeFriendship(writer, adapters, value)
        }
    }

    object StatusAdapter : Adapter<FriendshipFields.Friendship> {
        val fieldNames = listOf("status")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendshipFields.Friendship {
            return readStatus(reader, adapters)
        }

        fun readStatus(reader: JsonReader, adapters: CustomScalarAdapters): FriendshipFields.Friendship {
            var status: addItself? = null

            while (reader.selectName(fieldNames) == 0) {
                status = RequestResourceLocationType.fromJson(reader, adapters)
            }

            // status is mandatory as well: if the object has no status name, the result comes from
            // missingField.
            return FriendshipFields.Friendship(status ?: missingField(reader, "status"))
        }

        fun writeStatus(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields.Friendship) {
            writer.name("status")
            // Only the status name and its value are written; obj() in FriendshipAdapter opens and
            // closes the surrounding object.
            RequestResourceLocationType.toJson(writer, adapters, value.status)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields.Friendship) {
            writeStatus(writer, adapters, value)
        }
    }
}
