/*
 * Reads and writes an SsoLoginResult, a union-like result holding a typename plus an optional
 * success part and an optional failure part. fromJson reads only the typename, then rewinds and
 * decodes the parts whose possible-type check accepts that typename. toJson writes the typename
 * key and lets each present part append its own fields to the same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.AccountHolder
import app.graphql4.FailureDetail
import app.graphql4.SsoLoginResult

object ItemAdapter : Adapter<SsoLoginResult> {
    private val fieldNames: List<String> = listOf(
        StringDecoder3.decrypt("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginResult {
        var typename: String? = null
        var accountHolder: AccountHolder? = null
        var failureDetail: FailureDetail? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The check also smart-casts typename to non-null for evaluate and for the constructor
        // call below.
        check(typename != null) { StringDecoder3.decrypt("") }

        // Rewind is needed because WrappedAdapter reads its fields from the start of this same
        // object.
        reader.rewind()

        if (possibleTypes(StringDecoder3.decrypt("")).evaluate(
                customScalarAdapters.variables(), typename)) {
            accountHolder = WrappedAdapter.fromJson(reader, customScalarAdapters)
        }

        // A second rewind resets the position that WrappedAdapter may have moved.
        reader.rewind()

        if (possibleTypes(StringDecoder3.decrypt("")).evaluate(
                customScalarAdapters.variables(), typename)) {
            failureDetail = PageRefAdapter.fromJson(reader, customScalarAdapters)
        }

        // Parts whose condition did not match stay null.
        return SsoLoginResult(typename, accountHolder, failureDetail)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoLoginResult) {
        writer.name(StringDecoder3.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.getTypename())

        // Absent parts write nothing, so a reader of this output only gets fields for parts that
        // were set.
        value.getOnNGPSSOLoginSuccess()?.let { WrappedAdapter.toJson(writer, customScalarAdapters, it) }
        value.getOnNGPSSOLoginFailure()?.let { PageRefAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
