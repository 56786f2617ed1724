package typography

import com.netflix.hawkins.consumer.tokens.Typography

/**
 * A style of the type scale the SDK's screens name (display, headline, title, body, label), each
 * drawn with a Hawkins typography token.
 */
sealed class TextStyleSpec(private val style: Typography.TextStyle) {

    /** Every style is set in the brand font. */
    enum class TextStyleKind {
        Brand,
    }

    fun kind(): TextStyleKind = TextStyleKind.Brand

    /** Font size in sp. */
    fun fontSize(): Int = style.size

    /** Font weight, 100 to 900. */
    fun fontWeight(): Int = style.weight

    /** Line height in sp. */
    fun lineHeight(): Int = style.lineHeight

    object DisplayLarge : TextStyleSpec(Typography.TextStyle.DisplayLarge)
    object Display : TextStyleSpec(Typography.TextStyle.DisplayStandard)
    object HeadlineLarge : TextStyleSpec(Typography.TextStyle.HeaderLarge)
    object Headline : TextStyleSpec(Typography.TextStyle.HeaderStandard)
    object TitleLarge : TextStyleSpec(Typography.TextStyle.ModalTextHeadline)
    object Title : TextStyleSpec(Typography.TextStyle.BodyStandardHeavy)
    object BodyLarge : TextStyleSpec(Typography.TextStyle.BodyStandard)
    object BodyMedium : TextStyleSpec(Typography.TextStyle.BodySmall)
    object Body : TextStyleSpec(Typography.TextStyle.BodyStandard)
    object BodySmall : TextStyleSpec(Typography.TextStyle.Caption)
    object LabelLarge : TextStyleSpec(Typography.TextStyle.ButtonTextLarge)
    object Label : TextStyleSpec(Typography.TextStyle.ButtonText)
}
