/*
 * Defines two Apollo mutations by hand: one registers a push token with a device id, the other
 * revokes a token. Each carries its own document text, variables and reply reader, and both use
 * mutationRoot. Their adapters pass the reply's data object to readField, which walks it with the
 * streaming JsonReader and yields each item's success flag. The adapter then wraps each flag in
 * the app's result type; writing a reply back to JSON throws.
 */
package model

import app.graphql4.InfoList
import app.graphql4.InfoList2
import app.graphql4.PushConsentData
import app.graphql4.RevokePushConsentData
import app.graphql4.SuccessData
import app.graphql4.SuccessResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** The answer of [ClientInfoAction]: whether the push token was registered. */
typealias ClientInfoData = PushConsentData

/** Registers the device's push token for this device (push consent). */
class ClientInfoAction(val token: String, val deviceId: String) : Mutation<ClientInfoData> {
    /**
     * id and name return the same string, PushConsent.
     */
    override fun id(): String = name()

    override fun name(): String = "PushConsent"

    /**
     * The field is aliased as consent, so the adapter must read "consent", not "pushConsent".
     * Changing one without the other leaves the reply's list null.
     */
    override fun document(): String =
        "mutation PushConsent(\$token: String!, \$deviceId: String!) " +
            "{ consent: pushConsent(token: \$token, deviceId: \$deviceId) { infos { success } } }"

    /**
     * Writes the variables under the names the document declares, both as non-null strings.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, token)
        writer.name("deviceId")
        StringAdapter.toJson(writer, customScalarAdapters, deviceId)
    }

    override fun adapter(): Adapter<ClientInfoData> = object : Adapter<ClientInfoData> {
        // A null list or null item from readField carries through. An item whose success was null
        // or missing stays null instead of being wrapped.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientInfoData =
            PushConsentData(InfoList2(readField(reader, "consent")?.map { it?.let(::SuccessResult) }))

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientInfoData) =
            throw UnsupportedOperationException()
    }

    override fun rootField(): CompiledField = mutationRoot()
}

/** Revokes the device's push token (the push consent it gave). */
class PlayerSuggestHandleUseCase(val token: String) : Mutation<RevokePushConsentData> {
    override fun id(): String = name()

    override fun name(): String = "RevokePushConsent"

    /**
     * No alias here, so the adapter reads the field under its own name, revokePushConsent.
     */
    override fun document(): String =
        "mutation RevokePushConsent(\$token: String!) { revokePushConsent(token: \$token) { infos { success } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, token)
    }

    override fun adapter(): Adapter<RevokePushConsentData> = object : Adapter<RevokePushConsentData> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokePushConsentData =
            RevokePushConsentData(InfoList(readField(reader, "revokePushConsent")?.map { it?.let(::SuccessData) }))

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RevokePushConsentData) =
            throw UnsupportedOperationException()
    }

    override fun rootField(): CompiledField = mutationRoot()
}

/**
 * Builds a fresh root field on each call, carrying only the Mutation type name, since replies are
 * read by hand.
 */
private fun mutationRoot(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

// Reads { field: { infos: [ { success } ] } } from the answer's data: each item's success (null for a null item).
private fun readField(reader: JsonReader, field: String): List<Boolean?>? {
    // Stays null unless an infos array is found. A missing or null field, or a missing or null
    // infos, gives a null list rather than an empty one.
    var infos: List<Boolean?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
        // Other keys, and a null value for the field, are skipped whole, keeping the reader
        // aligned on the next key.
        if (reader.nextName() != field || reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
        }
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() != "infos" || reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue()
                continue
            }
            val items = ArrayList<Boolean?>()
            reader.beginArray()
            while (reader.hasNext()) {
                items.add(readSuccess(reader))
            }
            reader.endArray()
            // If infos appeared twice, the later array would replace the earlier one.
            infos = items
        }
        reader.endObject()
    }
    // Closes the data object opened at the top, leaving the reader just past it.
    reader.endObject()
    return infos
}

private fun readSuccess(reader: JsonReader): Boolean? {
    // A null array item is consumed and recorded as null, keeping positions in step with the
    // reply. For example, [{success:true}, null, {}] gives [true, null, null].
    if (reader.peek() == JsonReader.Token.NULL) {
        reader.nextNull()
        return null
    }
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
        // Only a non-null success is read; every other key is skipped. A later success key would
        // overwrite an earlier one.
        if (reader.nextName() == "success" && reader.peek() != JsonReader.Token.NULL) success = reader.nextBoolean() else reader.skipValue()
    }
    reader.endObject()
    return success
}
