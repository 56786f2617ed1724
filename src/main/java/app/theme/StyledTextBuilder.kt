/*
 * Builds styled text whose font depends on the first locale in the device configuration. Two
 * languages get dedicated font families loaded from bundled resources, and any other language uses
 * the brand family. With the brand family, the text comes back as a plain AnnotatedString.
 * Otherwise the text is scanned with a regex, and each match is appended under its own span style:
 * the brand family when the first capture group matched, and the locale family when it did not.
 */
package app.theme

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.netflix.nfgsdk.R
import unnamed.StringTable

/**
 * Utility for building AnnotatedString with styled text
 */
object StyledTextBuilder {
    /**
     * Compiled once, when the object is first used. Its first capture group decides the font of
     * each match.
     */
    private val markupPattern = Regex(ThemeProvider.decodeString(""))

    fun styleText(context: Context, text: String): AnnotatedString {
        // Resolve the current locale, falling back to the default one
        val currentLocale = context.resources?.configuration?.locales?.get(0)
            ?: java.util.Locale.getDefault()

        // Only two files back this family: Normal requests use the medium file, while both Medium
        // and Bold use the bold file.
        val graphikFontFamily = FontFamily(
            Font(
                R.font.graphik_th_medium_ttf,
                FontWeight.Normal,
                FontStyle.Normal,
            ),
            Font(R.font.graphik_th_bold_ttf, FontWeight.Medium, FontStyle.Normal),
            Font(R.font.graphik_th_bold_ttf, FontWeight.Bold, FontStyle.Normal),
        )
        // Medium and Bold both map to the bold file, so text asking for Medium renders with the
        // bold face.
        val kufiFontFamily = FontFamily(
            Font(
                R.font.kufi_regular_ttf,
                FontWeight.Normal,
                FontStyle.Normal,
            ),
            Font(R.font.kufi_bold_ttf, FontWeight.Medium, FontStyle.Normal),
            Font(R.font.kufi_bold_ttf, FontWeight.Bold, FontStyle.Normal),
        )

        // Select appropriate font family based on locale
        val dynamicFontFamily =
            if (currentLocale.language == java.util.Locale(ThemeProvider.decodeString(StringTable.get(0))).language) {
                // Chosen when the device language equals the language of a Locale built from the
                // first string-table entry. Wrapping the code in a Locale puts both sides in the
                // same language form before they are compared.
                graphikFontFamily
            } else if (currentLocale.language == java.util.Locale(ThemeProvider.decodeString("")).language) {
                kufiFontFamily
            } else {
                BrandFonts.createFontFamily(FontFamily.Companion)
            }

        // Fast path: with the default brand font the text is returned unstyled
        if (dynamicFontFamily == BrandFonts.createFontFamily(FontFamily.Companion)) {
            return AnnotatedString(text)
        }

        val builder = AnnotatedString.Builder()
        val matches = markupPattern.findAll(text)
        for (match in matches) {
            // pushStyle returns the style's index. Calling pop(styleStart) in finally closes
            // exactly this style even if append throws, which keeps the builder's style stack
            // balanced.
            val styleStart = builder.pushStyle(
                SpanStyle(
                    fontFamily = if (match.groups[1] != null) {
                        BrandFonts.createFontFamily(FontFamily.Companion)
                    } else {
                        dynamicFontFamily
                    },
                ),
            )
            try {
                builder.append(match.value)
            } finally {
                builder.pop(styleStart)
            }
        }
        return builder.toAnnotatedString()
    }
}
