package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AccessResult
import unnamed.StringTable

// Adapter that dispatches between two fragment adapters by type condition
object TwoOptionalFragmentsAdapter : Adapter<AccessResult> {

    private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessResult {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(__typename != null) { StringDecoder3.decrypt("") }

        reader.rewind()
        val onAccess =
            if (BooleanExpressions.evaluate(
                    BooleanExpressions.possibleTypes(StringDecoder3.decrypt(StringTable.getString(7774))),
                    customScalarAdapters.variables(),
                    __typename
                )
            ) PairAdapter2.fromJson(reader, customScalarAdapters) else null

        reader.rewind()
        val onAccessDeniedError =
            if (BooleanExpressions.evaluate(
                    BooleanExpressions.possibleTypes(StringDecoder3.decrypt("")),
                    customScalarAdapters.variables(),
                    __typename
                )
            ) IdAndTypeAdapter.fromJson(reader, customScalarAdapters) else null

        return AccessResult(__typename, onAccess, onAccessDeniedError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessResult) {
        writer.name(StringDecoder3.decrypt(""))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.onAccess?.let { PairAdapter2.writeValue(writer, customScalarAdapters, it) }
        value.onAccessDeniedError?.let { IdAndTypeAdapter.writeValue(writer, customScalarAdapters, it) }
    }

    const val ADAPTER_VERSION = 8
}
