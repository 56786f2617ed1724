/*
 * Stores just a type name; two instances are equal when their names are equal. The class is final,
 * so the is-check accepts only TypenameRef.
 */
package app.graphql5

class TypenameRef(
    val typename: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypenameRef) return false
        if (this.typename != other.typename) return false
        return true
    }

    override fun hashCode(): Int = this.typename.hashCode()

    override fun toString(): String {
        val builder = StringBuilder(prefixTypename)
        builder
            .append(this.typename)
            .append(')')
        return builder.toString()
    }

    companion object {
        lateinit var typenameMessage: String

        lateinit var prefixTypename: String

        /**
         * With true the two assignments run twice, since the method first calls itself with false.
         */
        fun initStrings(once: Boolean) {
            if (once){
                initStrings(false)
            }
            typenameMessage = EncodedStringAdapter.decodeString("")
            prefixTypename = EncodedStringAdapter.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
