/*
 * Converts a response holding one nullable ngpRegisteredGuestToCurrentMember object to and from
 * JSON with Apollo adapters. RegisteredGuestAdapter handles the outer object and passes the nested
 * object to MemberAdapter through obj(true).nullable(), which buffers that object and maps JSON
 * null to null. MemberAdapter reads __typename, rewinds the reader and lets
 * SignupFlowStateFragmentAdapter read the same object, so the rewind depends on that buffering.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.init.toString as SignupFlowStateFragmentAdapter

object ExclusiveSessionAdapters {
    object RegisteredGuestAdapter : Adapter<DeviceBatteryMetricsCollector.diff> {
        val RESPONSE_NAMES = listOf("ngpRegisteredGuestToCurrentMember")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector.diff {
            var ngpRegisteredGuestToCurrentMember: DeviceBatteryMetricsCollector.getMetric? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // selectName gives 0 only for the single listed name, and any other result
                    // ends the loop. If the field never appears it stays null, which the nullable
                    // type accepts.
                    0 -> ngpRegisteredGuestToCurrentMember = MemberAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return DeviceBatteryMetricsCollector.diff(
                    ngpRegisteredGuestToCurrentMember
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceBatteryMetricsCollector.diff) {
            writer.name("ngpRegisteredGuestToCurrentMember")
            // A null value is written as JSON null. For a non-null value, obj(true) writes the
            // enclosing braces, because MemberAdapter.toJson writes only the fields.
            MemberAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics)
        }
    }

    object MemberAdapter : Adapter<DeviceBatteryMetricsCollector.getMetric> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector.getMetric {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The fragment fields are read from the same object again.
            reader.rewind()
            val signupFlowState: SignupFlowState = SignupFlowStateFragmentAdapter.CompositeMetrics(reader, customScalarAdapters)

            // A missing __typename makes missingField throw, so a member object without it fails
            // to parse instead of getting an empty type name.
            return DeviceBatteryMetricsCollector.getMetric(
                    __typename ?: missingField(reader, "__typename"),
                    signupFlowState
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceBatteryMetricsCollector.getMetric) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set)
            // No name is written before the fragment, so its fields go straight into the same
            // object after __typename.
            SignupFlowStateFragmentAdapter.CompositeMetrics(writer, customScalarAdapters, value.putMetric)
        }
    }
}
