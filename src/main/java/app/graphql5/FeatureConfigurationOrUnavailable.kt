/*
 * Pairs a GraphQL __typename with two nullable branch objects, onUPIConfiguration and
 * onFeatureUnavailable; nothing in this class requires exactly one branch to be set. toString
 * joins the typename and both branches with labels that the companion decodes once, at class load,
 * through initStrings.
 */
package app.graphql5

data class FeatureConfigurationOrUnavailable(
    val __typename: String,
    val onUPIConfiguration: HandleConfigurationHolder?,
    val onFeatureUnavailable: FailureReason2?
) {
    /**
     * The output order is prefix, typename, first separator, configuration, second separator,
     * unavailable reason, then ')'; an absent branch prints as null.
     */
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(__typename)
        append(toStringSeparatorOne)
        append(onUPIConfiguration)
        append(toStringSeparatorTwo)
        append(onFeatureUnavailable)
        append(')')
    }

    companion object {
        private lateinit var toStringSeparatorOne: String
        private lateinit var typenameErrorMessage: String
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparatorTwo: String


        init {
            initStrings(false)
        }

        @JvmStatic
        @JvmName("initStrings")
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringSeparatorOne = EncodedStringAdapter.decodeString("")
            typenameErrorMessage = EncodedStringAdapter.decodeString("")
            toStringPrefix = EncodedStringAdapter.decodeString("")
            toStringSeparatorTwo = EncodedStringAdapter.decodeString("")
        }

    }
}
