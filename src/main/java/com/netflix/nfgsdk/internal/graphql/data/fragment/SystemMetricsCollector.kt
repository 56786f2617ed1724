/*
 * Holds the parsed artwork result as Apollo fragment data with value equality over its fields, and
 * the nested Artwork carries a nullable key and url.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class SystemMetricsCollector(
    val artwork: Artwork?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMetricsCollector) return false
        if (artwork != other.artwork) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value yields 0 for null, so an instance without artwork
        // hashes to 0.
        return artwork.hashCode()
    }

    override fun toString(): String {
        return """GameArtwork(artwork=$artwork)"""
    }

    class Artwork(
        val key: String?,
        val url: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Artwork) return false
            if (key != other.key) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            // Combines both fields with the multiplier 31; with key and url both null the result
            // is 31*0+0 = 0.
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return """Artwork(key=$key, url=$url)"""
        }
    }
}
