/*
 * Builds the IllegalStateException that input-only adapters raise when asked to read. Every entry
 * point delegates to create, so they differ only in name and all give the same result for the same
 * arguments.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

// The error an input-only adapter throws when asked to read: its message is built from the given parts.
object AdapterErrors {
    /**
     * The reader and customScalarAdapters are accepted but not read. The message joins first,
     * second and third with no separator, so "a", "b", "c" gives "abc". The exception is returned
     * rather than thrown, so the caller must throw it.
     */
    fun create(reader: JsonReader, first: String, customScalarAdapters: CustomScalarAdapters, second: String, third: String): Throwable =
        IllegalStateException(first + second + third)

    /**
     * Same result as create.
     */
    fun adapterError(reader: JsonReader, first: String, customScalarAdapters: CustomScalarAdapters, second: String, third: String) =
        create(reader, first, customScalarAdapters, second, third)

    fun readError(reader: JsonReader, first: String, customScalarAdapters: CustomScalarAdapters, second: String, third: String) =
        create(reader, first, customScalarAdapters, second, third)

    fun readNotSupported(reader: JsonReader, first: String, customScalarAdapters: CustomScalarAdapters, second: String, third: String) =
        create(reader, first, customScalarAdapters, second, third)

    fun unsupported(reader: JsonReader, first: String, customScalarAdapters: CustomScalarAdapters, second: String, third: String) =
        create(reader, first, customScalarAdapters, second, third)

    fun unsupportedOperation(reader: JsonReader, first: String, customScalarAdapters: CustomScalarAdapters, second: String, third: String) =
        create(reader, first, customScalarAdapters, second, third)
}
