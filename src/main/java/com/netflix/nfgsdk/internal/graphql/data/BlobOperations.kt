/*
 * Builds three GraphQL operations on a profile's named blobs: reading one blob, writing or
 * deleting one, and listing the blob names. Each operation carries its query text and variables.
 * Its adapter reads the response's data object as untyped maps through AnyAdapter and converts
 * them by hand. The read and the write share the OUTCOME selection and the outcome() converter, so
 * both return the same BlobOutcome shape. Responses can only be read; writing a Data back to JSON
 * throws.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** One stored blob of the current profile: its Base64 [value] and the [snapshotId] the server gave it. */
data class BlobData(val name: String, val value: String?, val snapshotId: String?, val timestamp: String?)

/**
 * A blob operation's outcome: __typename is Blob (the blob), BlobNotFound, BlobDeleted, BlobConflict (the
 * server's newer blob) or BlobValidationError (with a message).
 */
data class BlobOutcome(val __typename: String, val blob: BlobData?, val message: String?)

/**
 * Selected both on a Blob outcome and on the blob nested in a BlobConflict, so blob() reads the
 * same four keys in either place.
 */
private const val BLOB_FIELDS = "name value snapshotId timestamp"

/**
 * A Blob outcome has its fields spread directly onto the outcome object, while a BlobConflict
 * nests them under blob, and outcome() handles both shapes. BlobNotFound and BlobDeleted select
 * only __typename.
 */
private const val OUTCOME = "__typename ... on Blob { $BLOB_FIELDS } ... on BlobConflict { blob { $BLOB_FIELDS } } " +
    "... on BlobValidationError { message }"

/**
 * Returns null for a null map. name must be a string, and a null name throws on the cast.
 * timestamp is turned to text with toString, so a numeric timestamp such as 1700 becomes "1700".
 */
@Suppress("UNCHECKED_CAST")
private fun blob(map: Map<String, Any?>?): BlobData? = map?.let {
    BlobData(it["name"] as String, it["value"] as String?, it["snapshotId"] as String?, it["timestamp"]?.toString())
}

@Suppress("UNCHECKED_CAST")
private fun outcome(map: Map<String, Any?>): BlobOutcome {
    // __typename must be present; a missing one throws on the cast.
    val type = map["__typename"] as String
    // Example: {__typename: BlobConflict, blob: {name: save, ...}} yields the nested blob.
    // {__typename: Blob, name: save, ...} reads the outcome map itself. BlobNotFound, BlobDeleted
    // and BlobValidationError give a null blob.
    val blob = if (type == "BlobConflict") blob(map["blob"] as Map<String, Any?>?) else if (type == "Blob") blob(map) else null
    // message is selected only for BlobValidationError, so it is null for every other type.
    return BlobOutcome(type, blob, map["message"] as String?)
}

/**
 * Shared by the three operations' rootField(): a root field named data, typed as the given root
 * type, Query or Mutation.
 */
private fun rootField(type: String) = CompiledField.Builder("data", ObjectType.Builder(type).build()).build()

/** Reads one blob of the current profile (app.fetch.SlotFetcher). */
class GetBlobQuery(val name: String) : Query<GetBlobQuery.Data> {
    data class Data(val blob: BlobOutcome?) : Query.Data

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    // The name variable is declared non-null, so serializeVariables must always write it.
    override fun document(): String = "query $OPERATION_NAME(\$name: String!) { blob(name: \$name) { $OUTCOME } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("name").value(name)
    }

    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // AnyAdapter reads the whole data object into nested maps and lists. A null or absent
            // blob field gives Data(null) rather than an outcome.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            return Data((data["blob"] as Map<String, Any?>?)?.let(::outcome))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = rootField("Query")

    companion object {
        const val OPERATION_NAME = "GetBlob"
    }
}

/**
 * Writes one blob of the current profile on top of [baseSnapshotId], the snapshot the client last had; a null
 * [value] deletes it (answered with BlobDeleted).
 */
class SetBlobMutation(val name: String, val value: String?, val baseSnapshotId: String?) : Mutation<SetBlobMutation.Data> {
    data class Data(val setBlob: BlobOutcome?) : Mutation.Data

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String =
        "mutation $OPERATION_NAME(\$name: String!, \$value: String, \$baseSnapshotId: String) " +
            "{ setBlob(name: \$name, value: \$value, baseSnapshotId: \$baseSnapshotId) { $OUTCOME } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("name").value(name)
        // A null value is written as an explicit JSON null rather than leaving the key out, so the
        // request always carries all three variables.
        writer.name("value").apply { if (value == null) nullValue() else value(value) }
        // Same for the base snapshot: with no prior snapshot the request carries baseSnapshotId:
        // null.
        writer.name("baseSnapshotId").apply { if (baseSnapshotId == null) nullValue() else value(baseSnapshotId) }
    }

    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            // Reads setBlob through the same outcome() as GetBlob, so a BlobConflict carries the
            // server's blob in BlobOutcome.blob.
            return Data((data["setBlob"] as Map<String, Any?>?)?.let(::outcome))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = rootField("Mutation")

    companion object {
        const val OPERATION_NAME = "SetBlob"
    }
}

/** The names of the current profile's blobs (app.fetch.DeleteRequest). */
class GetNamesQuery : Query<GetNamesQuery.Data> {
    data class Data(val names: List<String>?) : Query.Data

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String = "query $OPERATION_NAME { names { name } }"

    /**
     * The query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {}

    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            // Flattens [{name: a}, {name: b}] to [a, b]. An empty list stays empty, a null or
            // absent names field gives null, and a null name inside throws on the cast.
            return Data((data["names"] as List<Map<String, Any?>>?)?.map { it["name"] as String })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = rootField("Query")

    companion object {
        const val OPERATION_NAME = "GetNames"
    }
}
