/*
 * Reads a FeatureConfiguration whose two optional parts are filled only when __typename matches
 * their possible types. fromJson reads __typename, then for each part rewinds and, if the type
 * check passes, lets that part's adapter read the whole object again. toJson writes __typename,
 * then each non-null part into the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ShowAdapter : Adapter<FeatureConfiguration> {
    private val RESPONSE_NAMES = listOf(k0_2.uE(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeatureConfiguration {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both type checks need the type name, so a missing __typename fails here with
        // IllegalStateException.
        check(__typename != null) {
            k0_2.uE("")
        }
        reader.rewind()
        // If __typename matches neither list, both parts stay null and only the type name is kept.
        val onFeatureConfiguration_0 = if (possibleTypes(k0_2.uE("")).evaluate(customScalarAdapters.variables(), __typename)) {
            NullableRecordAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        // Rewinds again because the previous adapter, if it ran, has moved the reader past the
        // object's fields.
        reader.rewind()
        val onUPIHandleConfiguration_0 = if (possibleTypes(k0_2.uE("")).evaluate(customScalarAdapters.variables(), __typename)) {
            FailureReasonAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        return FeatureConfiguration(
            typename = __typename,
            onUPIHandleConfiguration = onFeatureConfiguration_0,
            onFeatureConfigurationUnavailable = onUPIHandleConfiguration_0
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeatureConfiguration) {
        writer.name(k0_2.uE(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)


        if (value.onUPIHandleConfiguration != null) {
            NullableRecordAdapter.toJson(writer, customScalarAdapters, value.onUPIHandleConfiguration)
        }
        if (value.onFeatureConfigurationUnavailable != null) {
            FailureReasonAdapter.toJson(writer, customScalarAdapters, value.onFeatureConfigurationUnavailable)
        }
    }
}
