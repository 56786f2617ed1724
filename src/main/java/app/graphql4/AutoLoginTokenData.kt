/*
 * Holds the single string field of an Apollo mutation response and prints it through a shared
 * builder helper, after a prefix cached in the companion.
 */
package app.graphql4

import app.text.StringBuilderHelper
import com.apollographql.apollo3.api.Mutation

data class AutoLoginTokenData(
    val createAutoLoginToken: String
) : Mutation.Data {
    override fun toString(): String {
        return StringBuilderHelper.appendClosing(StringBuilder(openingPrefix), createAutoLoginToken, ')');
    }

    companion object {
        lateinit var openingPrefix: String;

        lateinit var createMessage: String;

        init {
            initStrings(false);
        }

        fun initStrings(reinit: Boolean) {
            // With reinit true, the inner call assigns both fields and then the outer call assigns
            // them again; passing false to the inner call ends the recursion.
            if (reinit) {
                initStrings(false);
            };

            createMessage = StringDecoder2.decryptString("");
            openingPrefix = StringDecoder2.decryptString("");
        }
    }
}
