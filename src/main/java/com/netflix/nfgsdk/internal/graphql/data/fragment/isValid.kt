/*
 * Converts a metrics object between JSON and the fragment.CompositeMetrics data class, together
 * with its definition and status sub-objects. The CompositeMetrics adapter reads name, definition
 * and status in any key order and hands each nested object to the set or putMetric adapter. Those
 * two adapters read __typename, rewind, and then let a second fragment adapter read the same
 * object again. Because of that rewind, both nested adapters are used here only through obj(true),
 * which buffers the object so it can be read twice. Writing mirrors reading field by field.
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
import java.io.IOException

object isValid {
    /**
     * The data class is named by its full path because this adapter object's own name,
     * CompositeMetrics, would otherwise shadow it. The same holds for the return types and the
     * constructor call below.
     */
    object CompositeMetrics : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics> {
        /**
         * The index in this list is what selectName returns, so the when branches 0, 1 and 2
         * depend on this order.
         */
        val RESPONSE_NAMES = listOf("name", "definition", "status")

        @Throws(IOException::class)
        fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics {
            var name: String? = null
            var definition: com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Definition? = null
            var status: com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Status? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // definition may be JSON null, since nullable() checks for null before
                    // obj(true) opens an object. A definition that is missing or null stays null
                    // in the result.
                    1 -> definition = set.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> status = putMetric.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Only name and status are required, and missingField throws if either never appeared.
            // For example, an object with name and status but no definition key builds a result
            // whose definition is null.
            return com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics(
                name ?: missingField(reader, "name"),
                definition,
                status ?: missingField(reader, "status")
            )
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics {
            return CompositeMetrics(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("definition")
            // A null definition is written as JSON null through nullable(), which the reader above
            // turns back into null.
            set.obj(true).nullable().toJson(writer, customScalarAdapters, value.definition)
            writer.name("status")
            putMetric.obj(true).toJson(writer, customScalarAdapters, value.status)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics) {
            getMetric(writer, customScalarAdapters, value)
        }
    }

    /**
     * Handles the definition sub-object. Its own field is only __typename; the rest belongs to
     * AchievementDefinitionAdapter, which reads and writes the same JSON object rather than a
     * nested one.
     */
    object set : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Definition> {
        val RESPONSE_NAMES = listOf("__typename")

        @Throws(IOException::class)
        fun CompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Definition) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AchievementDefinitionAdapter.toJson(writer, customScalarAdapters, value.achievementDefinition)
        }

        @Throws(IOException::class)
        fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Definition {
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Read the object again from the start for the fragment fields
            reader.rewind()
            // The typename loop reads through to the end of the object. Without the rewind above,
            // the fragment adapter would find no fields left. Rewinding works because obj(true) at
            // the call sites hands this method a buffered reader.
            val fragment = AchievementDefinitionAdapter.fromJson(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Definition(
                typename ?: missingField(reader, "__typename"),
                fragment
            )
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Definition {
            return diff(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Definition) {
            CompositeMetrics(writer, customScalarAdapters, value)
        }
    }

    /**
     * Follows the same pattern as set, but for the status sub-object. __typename is read here and
     * the rest is delegated to setIsValid.GetMetricsAdapter.
     */
    object putMetric : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Status> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Status {
            // This set is the method declared below in this object, not the sibling set adapter,
            // because a member function takes the call.
            return set(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Status) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            setIsValid.GetMetricsAdapter.toJson(writer, customScalarAdapters, value.achievementStatus)
        }

        @Throws(IOException::class)
        fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Status {
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Read the object again from the start for the fragment fields
            reader.rewind()
            // The reader is back at the start of the object, so GetMetricsAdapter sees every key
            // of the status object, __typename included.
            val metrics = setIsValid.GetMetricsAdapter.fromJson(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Status(
                typename ?: missingField(reader, "__typename"),
                metrics
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics.Status) {
            getMetric(writer, customScalarAdapters, value)
        }
    }
}
