/*
 * Pairs a GraphQL __typename with an aggregated stat outcome as a value holder whose equals,
 * hashCode and toString all use exactly these two fields, typename first.
 */
package app.graphql4

import app.graphql5.ItemData3

class AggregatedStatEntry(
    val __typename: String,
    val aggregatedStatOutcome: ItemData3
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is AggregatedStatEntry)) return false
        if (this.__typename != other.__typename) return false
        if (this.aggregatedStatOutcome != other.aggregatedStatOutcome) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // The outcome's own hashCode is mixed in, so entries that equals accepts hash alike only
        // while ItemData3 keeps its equals and hashCode consistent.
        result = 31 * result + aggregatedStatOutcome.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(prefixLabel)
        append(__typename)
        append(suffixLabel)
        append(aggregatedStatOutcome)
        append(')')
    }

    companion object {
        private val prefixLabel = UpiHandleResult.decryptString("")
        private val suffixLabel = UpiHandleResult.decryptString("")
    }
}
