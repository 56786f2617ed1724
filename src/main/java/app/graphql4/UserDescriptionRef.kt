/*
 * Groups a GraphQL __typename, a user id and an optional localized StringValue description, with
 * value semantics over all three. When the companion initializes, it decodes the prefix and the
 * two separators used by toString, along with the message strings. toString interleaves them as
 * prefix, typename, first separator, userId, second separator, description, then ')'.
 */
package app.graphql4

class UserDescriptionRef(
    val __typename: String,
    val userId: String,
    val localizedDescription: StringValue?
) {
    companion object {
        lateinit var typenameNullMessage: String
        lateinit var toStringPrefix: String
        lateinit var userIdNullMessage: String
        lateinit var toStringSeparatorOne: String
        lateinit var toStringSeparatorTwo: String
        init {initStrings(false)}
        // Decodes the string constants; true runs the decoding once more first.
        fun initStrings(request: Boolean) {
            if (request) initStrings(false)
            typenameNullMessage = StringDecoder2.decode("")
            toStringPrefix = StringDecoder2.decode("")
            userIdNullMessage = StringDecoder2.decode("")
            toStringSeparatorOne = StringDecoder2.decode("")
            toStringSeparatorTwo = StringDecoder2.decode("")
        }
    }
    override fun equals(other:Any?): Boolean {
    if (this === other) return true
    if (other !is UserDescriptionRef) return false
    if (__typename != other.__typename) return false
    if (userId != other.userId) return false
    // A null description equals only another null description.
    if (localizedDescription != other.localizedDescription) return false
    return true
    }
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (userId.hashCode())
        // A null description adds 0; with typename and userId hashes 1 and 2, the result is
        // (31*1+2)*31 = 1023.
        result = 31 * result + (localizedDescription.hashCode())
        return result
    }
    override fun toString(): String {
        val builder_ = StringBuilder(toStringPrefix)
        builder_.append(__typename)
        builder_.append(toStringSeparatorOne)
        builder_.append(userId)
        builder_.append(toStringSeparatorTwo)
        builder_.append(localizedDescription)
        builder_.append(')')
        return builder_.toString()
    }
}
