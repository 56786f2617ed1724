/*
 * Value object that holds a required id and an optional NamedHandle. equals, hashCode and toString
 * are all built from those two properties. The string pieces used by toString are assigned by
 * initStrings when the companion initializes.
 */
package app.graphql4

class IdentityRecord(
    val id: String,
    val publicIdentity: NamedHandle?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentityRecord) return false
        if (id != other.id) return false
        if (publicIdentity != other.publicIdentity) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: id "a" (String hash 97) with no publicIdentity hashes to 97 * 31 = 3007.
        var result = id.hashCode()
        result = 31 * result + (publicIdentity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@IdentityRecord.id)
        append(toStringSeparatorOne)
        // A null publicIdentity prints as null.
        append(this@IdentityRecord.publicIdentity)
        append(')')
    }

    companion object {
        private lateinit var idParamName: String
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparatorOne: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
if (reload) { 
        initStrings(false)
}
    idParamName=UpiHandleResult.decryptString("")
    toStringSeparatorOne=UpiHandleResult.decryptString("")
    toStringPrefix=UpiHandleResult.decryptString("")
}

        init {
            initStrings(
            false
            )
        }
    }
}
