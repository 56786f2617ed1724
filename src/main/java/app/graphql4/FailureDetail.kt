/*
 * Value object that pairs a non-null CommentType cause with an optional localized TokenValue. It
 * compares and hashes both, and prints them between two companion-held string pieces. The
 * companion's init block fills those pieces through initStrings before any instance exists.
 */
package app.graphql4

import app.graphql.CommentType

class FailureDetail(
    val cause: CommentType,
    val localizedString: TokenValue?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailureDetail) return false
        if (cause != other.cause) return false
        if (localizedString != other.localizedString) return false
        return true
    }

    override fun hashCode(): Int {
        // This folds cause and then localizedString with multiplier 31, and a null localizedString
        // adds 0.
        var result = cause.hashCode()
        result = 31 * result + (localizedString?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@FailureDetail.cause)
        append(toStringSeparatorOne)
        // A null localizedString is appended as the text null.
        append(this@FailureDetail.localizedString)
        append(')')
    }

    companion object {
        private lateinit var causeParamName: String
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparatorOne: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
if (reload) { 
        initStrings(false)
}
    toStringSeparatorOne=UpiHandleResult.decryptString("")
    causeParamName=UpiHandleResult.decryptString("")
    toStringPrefix=UpiHandleResult.decryptString("")
}

        init {
            initStrings(
            false
            )
        }
    }
}
