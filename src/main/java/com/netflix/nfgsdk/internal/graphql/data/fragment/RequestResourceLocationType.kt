/*
 * Converts JSON to and from ServerError, whose only field is an optional entity object.
 * ServerErrorAdapter reads or writes the entity key and passes the nested object to EntityAdapter,
 * wrapped with obj(true) so that the nested reader can be rewound. EntityAdapter reads __typename,
 * rewinds to the object's start and lets ComposeViewOverlayManagerAdapter build pinotUIEntity from
 * the same fields, then writes both back in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RequestResourceLocationType {
    object ServerErrorAdapter : Adapter<ServerError> {
        val RESPONSE_NAMES: List<String> = listOf("entity")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ServerError {
            var entity: ServerError.Entity? = null

            while (true) {
                // Index 0 is the only accepted key; an absent entity key leaves entity null, and a
                // JSON null becomes null through nullable() without calling EntityAdapter.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> entity =
                        EntityAdapter
                            .obj(true)
                            .nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ServerError(
                entity,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError,
        ) {
            // The entity key is written even when the value is null, with nullable() emitting a
            // JSON null.
            writer.name("entity")
            EntityAdapter
                .obj(true)
                .nullable()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.entity,
                )
        }

        const val FIELD_COUNT = 8
    }

    object EntityAdapter : Adapter<ServerError.Entity> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ServerError.Entity {
            var __typename: String? = null

            while (true) {
                // This pass picks out only __typename; every other key is left for the second
                // pass.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                        __typename =
                            StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Read the same object again for the fragment's own fields
            reader.rewind()
            // After the rewind, ComposeViewOverlayManagerAdapter reads the object from its first
            // key, so it sees __typename as well as its own fields.
            val pinotUIEntity = EntityTreatmentAdapters.ComposeViewOverlayManagerAdapter.read(reader, customScalarAdapters)

            // missingField fails the read when the object had no __typename key.
            return ServerError.Entity(
                __typename ?: missingField(reader, "__typename"),
                pinotUIEntity,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError.Entity,
        ) {
            val _value = value
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, _value.__typename)
            // pinotUIEntity's fields follow __typename in the same JSON object, as no object is
            // opened between the two calls.
            EntityTreatmentAdapters.ComposeViewOverlayManagerAdapter.write(writer, customScalarAdapters, _value.pinotUIEntity)
        }

        const val FIELD_COUNT = 8
    }
}
