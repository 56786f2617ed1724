/*
 * Holds an optional sub-game with a link and a subtitle as Fragment.Data and compares by value.
 * Equality and hash codes follow the stored fields, and null fields hash to 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Inside this class, the name CompositeMetrics means the nested class below, not the package-level
 * fragment.CompositeMetrics.
 */
class logEvent(private val subGame: CompositeMetrics?) : Fragment.Data {

    fun putMetric(): CompositeMetrics? = subGame

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is logEvent) return false

        if (subGame != other.subGame) return false

        return true
    }

    override fun hashCode(): Int {
        return subGame?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SubGameInfo(subGame=$subGame)"
    }

    class CompositeMetrics(
        private val universalLinkUri: String?,
        private val displaySubtitle: String?
    ) {
        /**
         * getMetric returns displaySubtitle and putMetric returns universalLinkUri, so the
         * accessor names do not follow the field names.
         */
        fun getMetric(): String? = displaySubtitle

        fun putMetric(): String? = universalLinkUri

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompositeMetrics) return false

            if (universalLinkUri != other.universalLinkUri) return false
            if (displaySubtitle != other.displaySubtitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = universalLinkUri?.hashCode() ?: 0
            // This is a 31-based mix. With both fields null, the result is 31 * 0 + 0 = 0.
            result = 31 * result + (displaySubtitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SubGame(universalLinkUri=$universalLinkUri, displaySubtitle=$displaySubtitle)"
        }
    }

}
