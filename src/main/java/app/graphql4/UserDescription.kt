/*
 * Value object for a user's description, made of a __typename, a user id and an optional localized
 * ValueHolder2. equals compares all three properties, and hashCode mixes them partly through the
 * HashCombiner2 helper. toString prints them in declaration order between companion strings that
 * initStrings sets at class initialization.
 */
package app.graphql4

import app.hash.HashCombiner2

class UserDescription(
    val __typename: String,
    val userId: String,
    val localizedDescription: ValueHolder2?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserDescription) return false
        if (__typename != other.__typename) return false
        if (userId != other.userId) return false
        if (localizedDescription != other.localizedDescription) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // userId is the only property folded in through HashCombiner2.combine, which receives the
        // running hash already multiplied by 31.
        result = HashCombiner2.combine(userId, 31 * result, 31)
        // The description's hash, or 0 when it is null, is added to the combined value directly
        // with no further multiply by 31.
        result = result + (localizedDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@UserDescription.__typename)
        append(toStringSeparatorOne)
        append(this@UserDescription.userId)
        append(toStringSeparatorTwo)
        append(this@UserDescription.localizedDescription)
        append(')')
    }

    companion object {
        private lateinit var typenameParamName: String
        private lateinit var userIdParamName: String
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparatorOne: String
        private lateinit var toStringSeparatorTwo: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
if (reload) { 
        initStrings(false)
}
    typenameParamName=UpiHandleResult.decryptString("")
    toStringSeparatorOne=UpiHandleResult.decryptString("")
    toStringSeparatorTwo=UpiHandleResult.decryptString("")
    userIdParamName=UpiHandleResult.decryptString("")
    toStringPrefix=UpiHandleResult.decryptString("")
}

        init {
            initStrings(
            false
            )
        }
    }
}
