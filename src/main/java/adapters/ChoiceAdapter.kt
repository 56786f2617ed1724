/*
 * Converts a polymorphic login result between JSON and LoginResultData. Reading first scans only
 * the typename field, then rewinds and lets each fragment adapter whose type condition matches
 * read the same object again from its start, so the reader must support rewind. Writing emits the
 * typename and then passes the same writer to each fragment value that is non-null, so the
 * fragment fields land inside the same JSON object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.AccountHolder2
import app.graphql4.ErrorResult
import app.graphql4.LoginResultData

object ChoiceAdapter : Adapter<LoginResultData> {
    private val fieldNames: List<String> = listOf(
        StringDecoder3.decrypt("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginResultData {
        var typename: String? = null
        var accountHolder: AccountHolder2? = null
        var errorResult: ErrorResult? = null
        while (true) {
            // selectName returns the index of the next key found in fieldNames; any other result,
            // including the end of the object, leaves the loop.
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing typename fails here with IllegalStateException, because both type conditions
        // below are evaluated against it.
        check(typename != null) { StringDecoder3.decrypt("") }

        // Rewinding makes NodeWrapperAdapter start from the first field, not from where the
        // typename scan stopped.
        reader.rewind()

        if (possibleTypes(StringDecoder3.decrypt("")).evaluate(
                customScalarAdapters.variables(), typename)) {
            accountHolder = NodeWrapperAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewind again before the second check. The two conditions are independent, so both
        // fragments may be read, or neither.
        reader.rewind()

        if (possibleTypes(StringDecoder3.decrypt("")).evaluate(
                customScalarAdapters.variables(), typename)) {
            errorResult = TypedLinkAdapter.fromJson(reader, customScalarAdapters)
        }
        return LoginResultData(
          typename = typename!!,
          loginSuccess = accountHolder,
          loginFailure = errorResult
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginResultData) {
        writer.name(StringDecoder3.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.loginSuccess != null) {
            NodeWrapperAdapter.toJson(writer, customScalarAdapters, value.loginSuccess)
        }
        if (value.loginFailure != null) {
            TypedLinkAdapter.toJson(writer, customScalarAdapters, value.loginFailure)
        }
    }
}
