/*
 * Pairs a required GrowthSupportMetadataKey with a string value, and unlike the Optional-based
 * inputs nearby, both fields must be supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * GrowthPlayerSupportUrlMetadata
 */
class PlayerSupportUrlMetadata(

        val key: GrowthSupportMetadataKey,

        val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerSupportUrlMetadata) return false

        // The key is compared by reference, so two instances match only when they hold the very
        // same key object.
        if (key !== other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String = "GrowthPlayerSupportUrlMetadata(key=$key, value=$value)"
}
