/*
 * Maps a typography spec to a Compose TextStyle. The when over the spec's kind has only a Brand
 * branch, which applies the spec's size, numeric weight and line height together with the brand
 * font family. The object also decodes one string when it is first initialized.
 */
package app.theme

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import typography.TextStyleSpec

/**
 * Maps a text style spec to a Compose TextStyle
 */
object TextStyleMapper {
    private lateinit var paramName: String

    init {
        initParamName(false)
    }

    fun initParamName(z: Boolean) {
        if (z) {
            initParamName(false)
        }
        paramName = ThemeProvider.decodeString("")
    }

    /**
     * Because this when is an expression, adding a new kind to TextStyleKind makes this code stop
     * compiling until a branch is added for it.
     */
    fun toTextStyle(spec: TextStyleSpec): TextStyle = when (spec.kind()) {
        TextStyleSpec.TextStyleKind.Brand -> {
            TextStyle(
                fontSize = spec.fontSize().sp,
                fontWeight = FontWeight(spec.fontWeight()),
                fontFamily = BrandFonts.createFontFamily(FontFamily.Companion),
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ).merge(ParagraphStyle(lineHeight = spec.lineHeight().sp))
        }
    }
}
