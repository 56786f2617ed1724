/*
 * Defines the Room row for one stat, stored in table stats with id as primary key and an index on
 * key, with alias properties and hand-written equality, hashing and text output over all seven
 * columns.
 */
package com.netflix.games.progression.stats.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "stats",
    indices = [Index(value = ["key"])],
)
class Stat(
    @ColumnInfo(name = "id") @PrimaryKey val id: String,
    @ColumnInfo(name = "key") val key: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "start_time") val startTime: Long,
    @ColumnInfo(name = "end_time") val endTime: Long,
    @ColumnInfo(name = "count") var count: Int = 0,
    @ColumnInfo(name = "timestamp") val timestamp: Long = 0L,
) {
    // The names the app.* stats copy reads these columns by
    val userId get() = id
    val gameId get() = key
    val statName get() = name
    val createdAt get() = startTime
    val syncedAt get() = endTime
    /**
     * Reads and writes count, so setting version changes the stored column value and the results
     * of equals and hashCode.
     */
    var version: Int
        get() = count
        set(value) { count = value }
    val rowId get() = timestamp

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stat) return false
        if (id != other.id) return false
        if (key != other.key) return false
        if (name != other.name) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (count != other.count) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    /**
     * Produces one pipe-delimited row; trimIndent keeps the leading pipe, so id a, key k, name n,
     * times 1 and 2 and default count and timestamp give "| a | k | n | 1 | 2 | 0 | 0 |".
     */
    override fun toString(): String {
        return """
            | $id | $key | $name | $startTime | $endTime | $count | $timestamp |
        """.trimIndent()
    }
}
