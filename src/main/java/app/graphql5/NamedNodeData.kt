/*
 * Holds a fragment result made of a required name and an optional node. equals and hashCode use
 * both fields, so equal instances hash alike. toString prints them between labels that the
 * companion's init block decodes through initStrings.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class NamedNodeData(
    val name: String,
    val node: Reference2?,
) : Fragment.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedNodeData) return false
        // A null node equals only another null node, and a non-null node defers to its own equals.
        if (name != other.name) return false
        if (node != other.node) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: name "a" (hash 97) with a null node gives 31·97 + 0 = 3007.
        var result = name.hashCode()
        result = 31 * result + (node?.hashCode() ?: 0)
        return result
    }

    @Suppress("LocalVariableName", "GrazieInspection")
    override fun toString(): String {
        return buildString {
            // Produces openLabel, name, nodeLabel, node, then ')'. A null node prints as null.
            append(openLabel)
            append(this@NamedNodeData.name)
            append(nodeLabel)
            append(this@NamedNodeData.node)
            append(')')
        }
    }

    companion object {
        /**
         * lateinit, so reading one before initStrings throws UninitializedPropertyAccessException.
         */
        lateinit var openLabel: String

        lateinit var nameError: String

        lateinit var nodeLabel: String

        /**
         * Decodes the label strings, first calling itself once more when [reinit] is true.
         */
        fun initStrings(reinit: Boolean) {
            if (reinit) this.initStrings(false)
            this.nameError = StringDecoder.decodeString("")
            this.nodeLabel = StringDecoder.decodeString("")
            this.openLabel = StringDecoder.decodeString("")
        }

        /**
         * Assigns the labels when the companion initializes.
         */
        init {
            this.initStrings(false)
        }
    }
}
