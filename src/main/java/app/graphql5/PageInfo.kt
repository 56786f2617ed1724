/*
 * Carries pagination cursors and the two page-direction flags, with a hash that folds all four
 * fields using the usual multiplier of 31 and a text form built from labels decoded at class
 * initialization.
 */
package app.graphql5

data class PageInfo constructor (val startCursor: String?, val endCursor: String?, val hasNextPage: Boolean, val hasPreviousPage: Boolean) {
    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // Example: with both cursors null, hasNextPage true and hasPreviousPage false, the steps
        // give 0, then 0, then 31*0+1 = 1, then 31*1+0 = 31.
        var result = startCursor?.hashCode() ?: 0
        result = 31 * result + (endCursor?.hashCode() ?: 0)
        result = 31 * result + (if (hasNextPage) 1 else 0)
        result = 31 * result + (if (hasPreviousPage) 1 else 0)
        return result
    }

    /**
     * hasPreviousPage is followed directly by the closing parenthesis, with no label after it.
     */
    override fun toString(): String = "$toStringPrefix$startCursor$labelAfterStartCursor$endCursor$labelAfterEndCursor$hasNextPage$labelAfterHasNextPage$hasPreviousPage)"

    companion object {
        internal lateinit var labelAfterEndCursor: String
        internal lateinit var labelAfterStartCursor: String
        internal lateinit var toStringPrefix: String
        internal lateinit var labelAfterHasNextPage: String

        init {
            initStrings(false)
        }

        // Decodes this class's string constants
        @JvmStatic
        fun initStrings(lazyLoaded: Boolean) {
            if (lazyLoaded) {
                initStrings(false)
            }
            labelAfterEndCursor = StringDecoder.decode("")
            labelAfterStartCursor = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
            labelAfterHasNextPage = StringDecoder.decode("")
        }       
    }
}
