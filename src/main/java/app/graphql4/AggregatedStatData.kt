/*
 * Holds the Query.Data result of one GraphQL query, which is a single nullable
 * AggregatedStatEntry. equals and hashCode depend only on that entry, and toString prints it after
 * a decoded prefix.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class AggregatedStatData(
    val ngpStat_aggregatedStatValue: AggregatedStatEntry?
) : Query.Data {
    companion object {
        lateinit var toStringPrefix: String
        init {initStrings(false)}
        // Decodes the string constants; true runs the decoding once more first.
        fun initStrings(request: Boolean) {
            if (request) initStrings(false)
            toStringPrefix = StringDecoder2.decode("")
        }
    }
    override fun equals(other:Any?): Boolean {
    if (this === other) return true
    if (other !is AggregatedStatData) return false
    if (ngpStat_aggregatedStatValue != other.ngpStat_aggregatedStatValue) return false
    return true
    }
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a missing entry still
        // hashes without throwing.
        var result = ngpStat_aggregatedStatValue.hashCode()
        return result
    }
    override fun toString(): String {
        val builder_ = StringBuilder(toStringPrefix)
        builder_.append(ngpStat_aggregatedStatValue)
        builder_.append(')')
        return builder_.toString()
    }
}
