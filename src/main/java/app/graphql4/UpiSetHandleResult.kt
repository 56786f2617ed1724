/*
 * Carries a type name plus four optional outcome objects: handleSetSuccess, validationError,
 * moderationError and unavailableError. All five values feed equals, hashCode and toString in one
 * fixed order. Nothing in the class requires exactly one outcome to be non-null, so readers must
 * check each getter themselves. The separators used by toString are companion strings that
 * StringDecoder2 fills when the companion loads.
 */
package app.graphql4

/**
 * Only typename is non-null. Any combination of the four outcome objects may be null, including
 * all of them.
 */
class UpiSetHandleResult(private val typename: String, private val handleSetSuccess: HandleHolder?, private val validationError: AlertData?, private val moderationError: AlertHolder?, private val unavailableError: AlertItem2?) {
    fun getModerationError(): AlertHolder? = moderationError
    fun getUnavailableError(): AlertItem2? = unavailableError
    fun getValidationError(): AlertData? = validationError
    fun getHandleSetSuccess(): HandleHolder? = handleSetSuccess
    fun getTypename(): String = typename
    /**
     * Fields are compared in constructor order, and the first mismatch returns false without
     * checking the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpiSetHandleResult) return false
        if (typename != other.typename) return false
        if (handleSetSuccess != other.handleSetSuccess) return false
        if (validationError != other.validationError) return false
        if (moderationError != other.moderationError) return false
        if (unavailableError != other.unavailableError) return false
        return true
    }

    /**
     * Each absent outcome adds 0 after a multiply by 31. With typename "a" and all four outcomes
     * null, the result is 97*31^4 = 89581537.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + (handleSetSuccess?.hashCode() ?: 0)
        result = 31 * result + (validationError?.hashCode() ?: 0)
        result = 31 * result + (moderationError?.hashCode() ?: 0)
        result = 31 * result + (unavailableError?.hashCode() ?: 0)
        return result
    }

    /**
     * Each outcome is followed by its own named separator in a fixed order. Reordering these
     * appends would misplace the labels, and null outcomes print as "null".
     */
    override fun toString(): String = StringBuilder(toStringPrefix).append(typename).append(separatorAfterTypename).append(handleSetSuccess).append(separatorAfterSuccess).append(validationError).append(separatorAfterValidation).append(moderationError).append(separatorAfterModeration).append(unavailableError).append(')').toString()
    companion object {
        internal var separatorAfterSuccess: String = ""
        internal var nullMessage: String = ""
        internal var separatorAfterValidation: String = ""
        internal var separatorAfterModeration: String = ""
        internal var separatorAfterTypename: String = ""
        internal var toStringPrefix: String = ""
        init {
            initStrings(false)
        }

        // Sets all six companion strings, four of which toString reads. The companion init calls
        // it, so they are ready before any instance formats itself.
        fun initStrings(refresh: Boolean = false) {
            if (refresh) {
                initStrings(false)
            }
            separatorAfterSuccess = StringDecoder2.decryptString("")
            nullMessage = StringDecoder2.decryptString("")
            separatorAfterValidation = StringDecoder2.decryptString("")
            separatorAfterModeration = StringDecoder2.decryptString("")
            separatorAfterTypename = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
        }
    }
}
