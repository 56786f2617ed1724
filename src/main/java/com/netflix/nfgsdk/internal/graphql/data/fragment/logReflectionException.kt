/*
 * Holds a fragment's __typename, optional displayString and required onPress object, with
 * value-based equals and hashCode. The logIncorrectSequence adapters build it with the constructor
 * and read it back through the accessors below.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class logReflectionException(
    private val typename: String,
    private val displayString: String?,
    private val onPress: logReflectionException.getMetric,
) : Fragment.Data {

    /**
     * Accessor names do not match the fields: CompositeMetrics() gives onPress, diff() gives the
     * typename and set() gives the displayString. The JSON adapters depend on this mapping.
     */
    fun CompositeMetrics(): getMetric = onPress

    fun diff(): String = typename

    fun set(): String? = displayString

    /**
     * This is the nested onPress type. Both of its fields are non-null, so its equality and
     * hashing need no null checks.
     */
    class getMetric(
        private val typename: String,
        private val anyAction: AnyAction,
    ) {
        fun CompositeMetrics(): AnyAction = anyAction

        fun set(): String = typename

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is getMetric) return false

            if (typename != other.typename) return false
            if (anyAction != other.anyAction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + anyAction.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnPress(__typename=$typename, anyAction=$anyAction)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is logReflectionException) return false

        if (typename != other.typename) return false
        if (displayString != other.displayString) return false
        if (onPress != other.onPress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // A null displayString adds 0. For example, with displayString null the final result is 31
        // * 31 * typename.hashCode() + onPress.hashCode().
        result = 31 * result + (displayString?.hashCode() ?: 0)
        result = 31 * result + onPress.hashCode()
        return result
    }

    override fun toString(): String {
        return "PinotHawkinsButton(__typename=$typename, displayString=$displayString, onPress=$onPress)"
    }

}
