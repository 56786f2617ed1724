/*
 * Holds two optional length bounds and an optional validationPattern, and prints them between
 * separators that the companion decodes when the class is initialized.
 */
package app.graphql4

import app.text.StringBuilderHelper

data class StringValidation(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?
) {
    override fun toString(): String {
        // The bounds go straight into the builder, so minLength 3 with no maxLength gives prefix,
        // 3, middleSeparator, null, closingSuffix; the pattern and ')' are then passed to
        // StringBuilderHelper.appendClosing.
        return StringBuilderHelper.appendClosing(
            StringBuilder(openingPrefix).append(minLength).append(middleSeparator).append(maxLength).append(closingSuffix),
            validationPattern,
            ')'
        );
    }

    companion object {
        lateinit var openingPrefix: String;

        lateinit var closingSuffix: String;

        lateinit var middleSeparator: String;

        init {
            initStrings(false);
        }

        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false);
            };

            middleSeparator = StringDecoder2.decryptString("");
            openingPrefix = StringDecoder2.decryptString("");
            closingSuffix = StringDecoder2.decryptString("");
        }
    }
}
