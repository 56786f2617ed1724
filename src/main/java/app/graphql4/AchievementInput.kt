/*
 * Carries an achievement name, an idempotent key and a readAt value of any type, compared and
 * hashed across all three properties in declaration order. The companion decodes the prefix and
 * the two separators that toString places before and between the values, and decodes the message
 * strings alongside them.
 */
package app.graphql4

class AchievementInput(
    val achievementName: String,
    val idempotentKey: String,
    val readAt: Any
) {
    companion object {
        lateinit var achievementNameNullMessage: String
        lateinit var toStringPrefix: String
        lateinit var toStringSeparatorOne: String
        lateinit var toStringSeparatorTwo: String
        lateinit var idempotentKeyNullMessage: String
        lateinit var readAtNullMessage: String
        init {initStrings(false)}
        // Decodes the string constants; true runs the decoding once more first.
        fun initStrings(request: Boolean) {
            if (request) initStrings(false)
            achievementNameNullMessage = StringDecoder2.decode("")
            toStringPrefix = StringDecoder2.decode("")
            toStringSeparatorOne = StringDecoder2.decode("")
            toStringSeparatorTwo = StringDecoder2.decode("")
            idempotentKeyNullMessage = StringDecoder2.decode("")
            readAtNullMessage = StringDecoder2.decode("")
        }
    }
    override fun equals(other:Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementInput) return false
    if (achievementName != other.achievementName) return false
    if (idempotentKey != other.idempotentKey) return false
    // readAt is typed Any, so this check uses whatever equals its runtime object provides.
    if (readAt != other.readAt) return false
    return true
    }
    override fun hashCode(): Int {
        var result = achievementName.hashCode()
        result = 31 * result + (idempotentKey.hashCode())
        // The three terms fold as (31*h1 + h2)*31 + h3; with hashes 1, 2 and 3 that is 33*31+3 =
        // 1026.
        result = 31 * result + (readAt.hashCode())
        return result
    }
    override fun toString(): String {
        val builder_ = StringBuilder(toStringPrefix)
        builder_.append(achievementName)
        builder_.append(toStringSeparatorOne)
        builder_.append(idempotentKey)
        builder_.append(toStringSeparatorTwo)
        builder_.append(readAt)
        builder_.append(')')
        return builder_.toString()
    }
}
