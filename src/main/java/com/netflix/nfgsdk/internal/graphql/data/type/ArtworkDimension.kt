/*
 * Holds optional artwork size constraints as a GraphQL input value: width and height, their
 * allowed variances, and match and scale strategies typed as getSession and showReportPlayerModal.
 * Every field defaults to Optional.Absent, so callers set only the constraints they need.
 * Equality, hashing and toString all cover the same six fields in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ArtworkDimension(

        val width: Optional<Int> = Optional.Absent,

        val height: Optional<Int> = Optional.Absent,

        val matchStrategy: Optional<getSession> = Optional.Absent,

        val widthVariance: Optional<Int> = Optional.Absent,

        val heightVariance: Optional<Int> = Optional.Absent,

        val scaleStrategy: Optional<showReportPlayerModal> = Optional.Absent) {

    /**
     * Compares each field through Optional equality, so a field left Absent does not equal one set
     * to Present(null).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtworkDimension) return false

        if (width != other.width) return false
        if (height != other.height) return false
        if (matchStrategy != other.matchStrategy) return false
        if (widthVariance != other.widthVariance) return false
        if (heightVariance != other.heightVariance) return false
        if (scaleStrategy != other.scaleStrategy) return false

        return true
    }

    /**
     * Folds the six field hashes in declaration order with multiplier 31, using the same fields as
     * equals so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + matchStrategy.hashCode()
        result = 31 * result + widthVariance.hashCode()
        result = 31 * result + heightVariance.hashCode()
        result = 31 * result + scaleStrategy.hashCode()
        return result
    }

    override fun toString(): String = "ArtworkDimension(width=$width, height=$height, matchStrategy=$matchStrategy, widthVariance=$widthVariance, heightVariance=$heightVariance, scaleStrategy=$scaleStrategy)"
}
