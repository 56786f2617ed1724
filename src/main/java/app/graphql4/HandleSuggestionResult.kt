/*
 * Holds a GraphQL result identified by __typename with three nullable branch fields: a suggested
 * handle, a pool-exhausted error and a throttled error. Equality and hashing cover all four fields
 * in declaration order. toString prints each branch after its decoded label and shows null for
 * absent ones.
 */
package app.graphql4

class HandleSuggestionResult(
    val __typename: String,
    val onNGPPlayer_SuggestedHandle: RetryToken?,
    val onNGPPlayer_HandleSuggestionsPoolExhaustedError: StatusMessage?,
    val onNGPPlayer_SuggestHandleThottledError: MessageHolder?,
) {
    companion object {
        private var typenameParamName = ""
        private var toStringPrefix = ""
        private var throttledErrorLabel = ""
        private var poolExhaustedErrorLabel = ""
        private var suggestedHandleLabel = ""

        init {
            initStrings(false)
        }

        // Decodes this class's string constants.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            // Passing true makes the decoding below run twice, once inside the nested call and
            // once after it.
            if (reload) {
                initStrings(false)
            }
            typenameParamName = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
            throttledErrorLabel = StringDecoder2.decryptString("")
            poolExhaustedErrorLabel = StringDecoder2.decryptString("")
            suggestedHandleLabel = StringDecoder2.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandleSuggestionResult) return false

        if (__typename != other.__typename) return false
        if (onNGPPlayer_SuggestedHandle != other.onNGPPlayer_SuggestedHandle) return false
        if (onNGPPlayer_HandleSuggestionsPoolExhaustedError != other.onNGPPlayer_HandleSuggestionsPoolExhaustedError) return false
        if (onNGPPlayer_SuggestHandleThottledError != other.onNGPPlayer_SuggestHandleThottledError) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field, so a field's position matters.
        // With typename hash h and only the suggested handle present, with hash s, the result is
        // ((h*31+s)*31+0)*31+0.
        var result = __typename.hashCode()
        result = 31 * result + (onNGPPlayer_SuggestedHandle?.hashCode() ?: 0)
        result = 31 * result + (onNGPPlayer_HandleSuggestionsPoolExhaustedError?.hashCode() ?: 0)
        result = 31 * result + (onNGPPlayer_SuggestHandleThottledError?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = toStringPrefix +
        __typename +
        suggestedHandleLabel +
        onNGPPlayer_SuggestedHandle +
        poolExhaustedErrorLabel +
        onNGPPlayer_HandleSuggestionsPoolExhaustedError +
        throttledErrorLabel +
        onNGPPlayer_SuggestHandleThottledError +
        ')'

}
