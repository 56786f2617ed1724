/*
 * Parses and writes the createSSOToken response data, a single required string field, with an
 * Apollo adapter that maps it to SystemMetricsCollector.Data.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector

object SsoTokenAdapters {
    object SsoTokenAdapter : Adapter<SystemMetricsCollector.Data> {
        val RESPONSE_NAMES = listOf("createSSOToken")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.Data {
            var createSSOToken: String? = null

            loop@ while (true) {
                // Reading stops at the first result from selectName other than 0, and only the
                // createSSOToken name is matched.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> createSSOToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // If createSSOToken was never assigned, missingField throws, so a returned Data always
            // holds a token string.
            return SystemMetricsCollector.Data(
                    createSSOToken ?: missingField(reader, "createSSOToken")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.Data) {
            writer.name("createSSOToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.createSSOToken)
        }
    }
}
