/*
 * Builds five leaderboard GraphQL queries on one base class, which supplies the operation name,
 * the document, how variables are written and one shared response reader. Each subclass passes its
 * name and a document that document() assembles from the shared field-selection constants, and it
 * lists its variables in variables(). serializeVariables writes those variables, and DataAdapter
 * reads the response into generic maps with AnyAdapter and then converts them by hand into
 * Leaderboard, Page and Entry. Responses are only read: writing Data back to JSON throws.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The leaderboard reads (app.leaderboard's fetch steps): a board's info, its top entries, the entries
 * around the current player, more entries from a cursor, and the current player's own entry. All five
 * answer the same shape: the board (or its unknown-leaderboard typename), a page of entries and the
 * current player's entry (or its not-found typename).
 */
abstract class LeaderboardOperation(private val operationName: String, private val document: String) :
    Query<LeaderboardOperation.Data> {

    /**
     * leaderboard is null when the response has no leaderboard key or has null there.
     */
    data class Data(val leaderboard: Leaderboard?) : Query.Data

    /**
     * Every field except __typename may be absent. For an UnknownLeaderboard the document selects
     * nothing else, so name, the dates, page and currentPlayerEntry come back null and entryCount
     * comes back 0.
     */
    data class Leaderboard(
        val __typename: String,
        val name: String?,
        val entryCount: Int,
        val startDate: String?,
        val nextStartDate: String?,
        val page: Page?,
        val currentPlayerEntry: Entry?,
    )

    /**
     * When absent, hasNextPage and hasPreviousPage fall back to false and entries falls back to an
     * empty list.
     */
    data class Page(
        val startCursor: String?,
        val endCursor: String?,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val entries: List<Entry>,
    )

    /**
     * Used both for page entries and for currentPlayerEntry. A missing position, rank or score
     * becomes 0, so a 0 can mean a missing value, and __typename is what tells a found entry from
     * a not-found one.
     */
    data class Entry(
        val __typename: String,
        val position: Int,
        val rank: Int,
        val score: Long,
        val playerId: String?,
        val handle: String?,
    )

    /**
     * id and name both return operationName, so an operation's id is the same as its name.
     */
    override fun id(): String = operationName

    override fun name(): String = operationName

    override fun document(): String = document

    override fun adapter(): Adapter<Data> = DataAdapter

    /**
     * The root is a plain Query object type built on the spot rather than taken from a schema
     * type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Writes each variables() pair as a name followed by a value, in map order (mapOf keeps
     * insertion order). Example: LeaderboardTopEntriesQuery("weekly", 10) writes name as the
     * string "weekly" and first as the number 10.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        variables().forEach { (name, value) ->
            writer.name(name)
            // Only an Int is written as a JSON number. Every other value, which in the subclasses
            // here is always a String, is written as its toString().
            when (value) {
                is Int -> writer.value(value)
                else -> writer.value(value.toString())
            }
        }
    }

    /**
     * Each key must match a $variable that the subclass declares in its document args.
     */
    protected abstract fun variables(): Map<String, Any>

    /**
     * Shared by all five queries. It first reads the whole data object into maps and lists, then
     * builds the typed classes from them.
     */
    object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            @Suppress("UNCHECKED_CAST")
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            @Suppress("UNCHECKED_CAST")
            val board = data["leaderboard"] as Map<String, Any?>?
            return Data(board?.let { leaderboard(it) })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            throw UnsupportedOperationException("responses are only read")
        }

        // A missing __typename makes the cast to String throw, while any other missing field
        // becomes null, 0 or false. Example: {"__typename":"UnknownLeaderboard"} gives
        // Leaderboard("UnknownLeaderboard", null, 0, null, null, null, null).
        @Suppress("UNCHECKED_CAST")
        private fun leaderboard(map: Map<String, Any?>): Leaderboard {
            // page is present only for queries whose selection aliases an entries field to page.
            val page = map["page"] as Map<String, Any?>?
            return Leaderboard(
                map["__typename"] as String,
                map["name"] as String?,
                (map["entryCount"] as Number?)?.toInt() ?: 0,
                map["startDate"] as String?,
                map["nextStartDate"] as String?,
                page?.let {
                    // A missing or null entries gives an empty list, and each element goes through
                    // entry().
                    Page(
                        it["startCursor"] as String?,
                        it["endCursor"] as String?,
                        it["hasNextPage"] as Boolean? ?: false,
                        it["hasPreviousPage"] as Boolean? ?: false,
                        (it["entries"] as List<Map<String, Any?>>?)?.map(::entry) ?: emptyList(),
                    )
                },
                (map["currentPlayerEntry"] as Map<String, Any?>?)?.let(::entry),
            )
        }

        // Example: {"__typename":"LeaderboardEntry","position":3,"rank":2,"score":1500} gives
        // Entry("LeaderboardEntry", 3, 2, 1500L, null, null). As in leaderboard(), a missing
        // __typename throws.
        private fun entry(map: Map<String, Any?>) = Entry(
            map["__typename"] as String,
            (map["position"] as Number?)?.toInt() ?: 0,
            (map["rank"] as Number?)?.toInt() ?: 0,
            (map["score"] as Number?)?.toLong() ?: 0L,
            map["playerId"] as String?,
            map["handle"] as String?,
        )
    }

    companion object {
        /**
         * The expected typenames: the first two for Leaderboard.__typename and the last two for
         * Entry.__typename.
         */
        const val TYPE_LEADERBOARD = "Leaderboard"
        const val TYPE_UNKNOWN_LEADERBOARD = "UnknownLeaderboard"
        const val TYPE_ENTRY = "LeaderboardEntry"
        const val TYPE_ENTRY_NOT_FOUND = "LeaderboardEntryNotFound"

        /**
         * Wraps the selection in a common envelope that always uses $name, so args must declare
         * it. Example: document("LeaderboardInfo", "$name: String!", "name entryCount") gives
         * query LeaderboardInfo($name: String!) { leaderboard(name: $name) { __typename ... on
         * Leaderboard { name entryCount } } }.
         */
        internal fun document(name: String, args: String, selection: String) =
            "query $name($args) { leaderboard(name: \$name) { __typename ... on Leaderboard { $selection } } }"
    }
}

/**
 * Selects only the board's own fields, so its Data has null page and null currentPlayerEntry.
 */
class LeaderboardInfoQuery(val name: String) : LeaderboardOperation(
    "LeaderboardInfo",
    document("LeaderboardInfo", "\$name: String!", "name entryCount startDate nextStartDate"),
) {
    override fun variables(): Map<String, Any> = mapOf("name" to name)
}

/**
 * first is the number of entries taken from the top, read from entries(first:) aliased to page.
 */
class LeaderboardTopEntriesQuery(val name: String, val first: Int) : LeaderboardOperation(
    "LeaderboardTopEntries",
    document("LeaderboardTopEntries", "\$name: String!, \$first: Int!", PAGE_TOP),
) {
    override fun variables(): Map<String, Any> = mapOf("name" to name, "first" to first)
}

/**
 * count is passed unchanged to entriesAroundCurrentPlayer.
 */
class LeaderboardEntriesAroundPlayerQuery(val name: String, val count: Int) : LeaderboardOperation(
    "LeaderboardEntriesAroundPlayer",
    document("LeaderboardEntriesAroundPlayer", "\$name: String!, \$count: Int!", PAGE_AROUND),
) {
    override fun variables(): Map<String, Any> = mapOf("name" to name, "count" to count)
}

/** [direction] is AFTER or BEFORE: the entries after the cursor or those before it. */
class LeaderboardMoreEntriesQuery(val name: String, val cursor: String, val count: Int, val direction: String) :
    LeaderboardOperation(
        "LeaderboardMoreEntries",
        document("LeaderboardMoreEntries", "\$name: String!, \$cursor: String!, \$count: Int!, \$direction: String!", PAGE_MORE),
    ) {
    /**
     * The four pairs match the four arguments declared in the document. direction goes out as a
     * plain string.
     */
    override fun variables(): Map<String, Any> =
        mapOf("name" to name, "cursor" to cursor, "count" to count, "direction" to direction)
}

/**
 * Reads only currentPlayerEntry, so page is null and the board fields other than __typename are
 * null or 0.
 */
class LeaderboardCurrentPlayerEntryQuery(val name: String) : LeaderboardOperation(
    "LeaderboardCurrentPlayerEntry",
    document("LeaderboardCurrentPlayerEntry", "\$name: String!", "currentPlayerEntry { $ENTRY_FIELDS }"),
) {
    override fun variables(): Map<String, Any> = mapOf("name" to name)
}

/**
 * These field lists are spliced into the documents as plain text, so their names must match the
 * keys that DataAdapter reads.
 */
private const val ENTRY_FIELDS = "__typename position rank score playerId handle"
private const val PAGE_FIELDS = "startCursor endCursor hasNextPage hasPreviousPage entries { $ENTRY_FIELDS }"
/**
 * Each paged selection aliases a different server field to page, so DataAdapter reads all three
 * from the same key.
 */
private const val PAGE_TOP = "page: entries(first: \$first) { $PAGE_FIELDS }"
private const val PAGE_AROUND = "page: entriesAroundCurrentPlayer(count: \$count) { $PAGE_FIELDS }"
private const val PAGE_MORE = "page: entriesFromCursor(cursor: \$cursor, count: \$count, direction: \$direction) { $PAGE_FIELDS }"
