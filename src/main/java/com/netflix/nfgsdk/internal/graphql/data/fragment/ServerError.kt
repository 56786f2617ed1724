/*
 * Holds the data of a ServerError fragment: an optional Entity that pairs a type name with a
 * PinotUIEntity. Equality, hashing and string form are written by hand and compare by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class ServerError(
    val entity: Entity?,
) : Fragment.Data {
    class Entity(
        val __typename: String,
        val pinotUIEntity: PinotUIEntity,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entity) return false

            if (__typename != other.__typename) return false
            if (pinotUIEntity != other.pinotUIEntity) return false

            return true
        }

        /**
         * Combines both hashes as 31 * hash(__typename) + hash(pinotUIEntity), matching equals,
         * which compares the same two fields.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + pinotUIEntity.hashCode()
            return result
        }

        override fun toString(): String =
            "Entity(" + "__typename=" + __typename + ", " + "pinotUIEntity=" + pinotUIEntity + ")"

        companion object {
            const val FIELD_COUNT = 8
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerError) return false

        if (entity != other.entity) return false

        return true
    }

    /**
     * A null entity hashes to 0, so two ServerError values with null entity are equal and share
     * that hash.
     */
    override fun hashCode(): Int = entity?.hashCode() ?: 0

    override fun toString(): String = "PinotSingleItemSection(" + "entity=" + entity + ")"
}
