/*
 * Wraps one nullable string and prints it after a prefix that the companion decodes at class
 * initialization, passing the value and a closing ')' to StringBuilderHelper.appendClosing.
 */
package app.graphql4

import app.text.StringBuilderHelper

data class StringValue(
    val value: String?
) {
    override fun toString(): String {
        return StringBuilderHelper.appendClosing(StringBuilder(openingPrefix), value, ')');
    }

    companion object {
        lateinit var openingPrefix: String;

        init {
            initStrings(false);
        }

        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false);
            };

            openingPrefix = StringDecoder2.decryptString("");
        }
    }
}
