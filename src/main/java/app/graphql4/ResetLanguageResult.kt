/*
 * Models the result of resetting a preferred language as a GraphQL union: __typename names the
 * concrete type, and there is one nullable field per branch, so a reader checks which branch is
 * non-null. Equality, the hash and the text form cover all three fields in order.
 */
package app.graphql4

class ResetLanguageResult(
    val __typename: String,
    val onNGPPlayer_ResetPreferredLanguageSuccess: LanguagePreference?,
    val onNGPPlayer_ResetPreferredLanguageError: ErrorInfo?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is ResetLanguageResult)) return false
        if (this.__typename != other.__typename) return false
        if (this.onNGPPlayer_ResetPreferredLanguageSuccess != other.onNGPPlayer_ResetPreferredLanguageSuccess) return false
        if (this.onNGPPlayer_ResetPreferredLanguageError != other.onNGPPlayer_ResetPreferredLanguageError) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // Each absent branch adds 0. With a typename hash t, a success hash s and no error, the
        // result is 31 * (31 * t + s).
        result = 31 * result + onNGPPlayer_ResetPreferredLanguageSuccess.hashCode()
        result = 31 * result + onNGPPlayer_ResetPreferredLanguageError.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(prefixLabel)
        append(__typename)
        append(successLabel)
        append(onNGPPlayer_ResetPreferredLanguageSuccess)
        append(errorLabel)
        append(onNGPPlayer_ResetPreferredLanguageError)
        append(')')
    }

    companion object {
        private val prefixLabel = UpiHandleResult.decryptString("")
        private val successLabel = UpiHandleResult.decryptString("")
        private val errorLabel = UpiHandleResult.decryptString("")
    }
}
