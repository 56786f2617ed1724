/*
 * Converts logReflectionException and its nested onPress object, logReflectionException.getMetric,
 * between JSON and objects. The CompositeMetrics adapter reads __typename, displayString and
 * onPress, and passes onPress to the putMetric adapter through obj(true). putMetric reads
 * __typename, rewinds the buffered object, and lets
 * CompositeMetricsCollectorBuilder.CreateMetricsAdapter read the AnyAction from that same object.
 * Writing walks the same path, fetching fields through the data class accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.io.IOException

object logIncorrectSequence {
    object putMetric : Adapter<logReflectionException.getMetric> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logReflectionException.getMetric {
            return putMetric(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logReflectionException.getMetric {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the object again from the start for the fragment fields
            reader.rewind()
            // The typename pass has used up the object, so the rewind is what lets
            // CreateMetricsAdapter read it again. This relies on the buffered reader that
            // obj(true) supplies at the call site.
            val anyAction = CompositeMetricsCollectorBuilder.CreateMetricsAdapter.fromJson(reader, customScalarAdapters)

            return logReflectionException.getMetric(
                typename = __typename ?: missingField(reader, "__typename"),
                anyAction = anyAction
            )
        }

        @Throws(IOException::class)
        fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logReflectionException.getMetric) {
            writer.name("__typename")
            // On the onPress class, set() returns the typename and CompositeMetrics() returns the
            // AnyAction, which its adapter writes into this same object.
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            CompositeMetricsCollectorBuilder.CreateMetricsAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logReflectionException.getMetric) {
            putMetric(writer, customScalarAdapters, value)
        }
    }

    object CompositeMetrics : Adapter<logReflectionException> {
        val RESPONSE_NAMES = listOf("__typename", "displayString", "onPress")

        @Throws(IOException::class)
        fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logReflectionException) {
            writer.name("__typename")
            // On logReflectionException, diff() is the typename, set() is the displayString and
            // CompositeMetrics() is the onPress object. A null displayString is written as JSON
            // null.
            StringAdapter.toJson(writer, customScalarAdapters, value.diff())
            writer.name("displayString")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.set())
            writer.name("onPress")
            putMetric.obj(true).toJson(writer, customScalarAdapters, value.CompositeMetrics())
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logReflectionException {
            // This calls the putMetric method of this object, not the putMetric adapter object,
            // because a member function takes precedence over the sibling object's name.
            return putMetric(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logReflectionException {
            var __typename: String? = null
            var displayString: String? = null
            var onPress: logReflectionException.getMetric? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Here putMetric is the adapter object, since .obj is reached through it.
                    // obj(true) buffers onPress so that adapter can rewind it.
                    2 -> onPress = putMetric.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // displayString may be absent or null and then stays null. __typename and onPress are
            // required, and missingField throws if either was not seen.
            return logReflectionException(
                typename = __typename ?: missingField(reader, "__typename"),
                displayString = displayString,
                onPress = onPress ?: missingField(reader, "onPress")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logReflectionException) {
            diff(writer, customScalarAdapters, value)
        }
    }
}
