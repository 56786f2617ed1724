/*
 * Pairs a GraphQL __typename with alert fragment fields and prints both between separators that
 * the companion decodes into fields when the class is initialized.
 */
package app.graphql4

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

data class AlertWrapper(
    val __typename: String,
    val alertFields: AlertFields
) {
    override fun toString(): String {
        return StringBuilder(openingPrefix).append(__typename).append(middleSeparator).append(alertFields).append(')').toString();
    }

    companion object {
        lateinit var alertFieldsMessage: String;

        lateinit var typenameMessage: String;

        lateinit var openingPrefix: String;

        lateinit var middleSeparator: String;

        init {
            // Runs during class initialization, so openingPrefix and middleSeparator are assigned
            // before any instance's toString reads them; reading a lateinit field before
            // assignment would throw UninitializedPropertyAccessException.
            initStrings(false);
        }

        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false);
            };

            alertFieldsMessage = StringDecoder2.decryptString("");
            typenameMessage = StringDecoder2.decryptString("");
            openingPrefix = StringDecoder2.decryptString("");
            middleSeparator = StringDecoder2.decryptString("");
        }
    }
}
