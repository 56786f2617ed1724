/*
 * Pairs a GraphQL type name with a required TypedValue2 snapshot and prints both in toString. The
 * prefix and separator come from the companion, which decodes them through StringDecoder2 at class
 * initialization.
 */
package app.graphql4

import app.graphql5.TypedValue2

data class SnapshotHolder3(
    val __typename: String,
    val snapshot: TypedValue2
) {
    override fun toString(): String {
        // The snapshot is rendered through TypedValue2's own toString.
        return toStringPrefix + __typename + toStringSeparator + snapshot + ')'
    }
    companion object {
        private var toStringSeparator: String = ""

        private var nullCheckMessage: String = ""

        private var toStringPrefix: String = ""

        private var snapshotNullCheckMessage: String = ""

        init {
            initStrings()
        }
        // Loads the decoded strings
        @JvmStatic
        fun initStrings(forceReset: Boolean = false) {
            if (forceReset) {
                initStrings()
            }
            toStringPrefix = StringDecoder2.decryptString("")
            nullCheckMessage = StringDecoder2.decryptString("")
            snapshotNullCheckMessage = StringDecoder2.decryptString("")
            toStringSeparator = StringDecoder2.decryptString("")
        }

    }

}
