package com.netflix.hawkins.consumer.tokens

/** Text styles used in the Hawkins design system. */
sealed class putMetric {

  /** A named text style with its font category, family and metrics. */
  sealed class TextStyle(
      /** Token name of the style */
      val token: String,
      /** Font category */
      val category: FontCategory,
      /** Font family */
      val family: FontFamily,
      /** Font weight */
      val weight: Int,
      /** Font size */
      val sizeSp: Int,
      /** Line height */
      val lineHeightSp: Int
  ) : putMetric() {

    /** Font family. */
    enum class FontFamily {
      /**
       * This is the only family, and every style object below passes it. Adding a constant leaves
       * those styles unchanged. Any `when` used as an expression over FontFamily without an else
       * branch will stop compiling until it handles the new constant.
       */
      NETFLIX_SANS
    }

    /**
     * Font categories can be used to apply styling to text.
     */
    enum class FontCategory {
      /**
       * Category used for heading styles.
       */
      HEADING,

      /**
       * Category used for body styles.
       */
      BODY,

      /**
       * Category used for component styles.
       */
      COMPONENT,
    }

    /** Sheet text headline style. */
    object SheetTextHeadline :
        TextStyle(
            "sheet--text-headline",
            FontCategory.COMPONENT,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 24,
            lineHeightSp = 30)

    /** Large subheader style. */
    object SubheaderLarge :
        TextStyle(
            "subheader-large",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 700,
            sizeSp = 28,
            lineHeightSp = 35)

    /** Standard subheader style. */
    object SubheaderStandard :
        TextStyle(
            "subheader-standard",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 400,
            sizeSp = 24,
            lineHeightSp = 30)

    /** Standard subheader style in heavy. */
    object SubheaderStandardHeavy :
        TextStyle(
            "subheader-standard-heavy",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 24,
            lineHeightSp = 30)

    /** Subtitle style in heavy. */
    object SubtitleHeavy :
        TextStyle(
            "subtitle-heavy",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 18,
            lineHeightSp = 27)

    /** Component link text style. */
    object TextLinkText :
        TextStyle(
            "text-link--text",
            FontCategory.COMPONENT,
            FontFamily.NETFLIX_SANS,
            weight = 400,
            sizeSp = 16,
            lineHeightSp = 24)

    /** Component link text style in pressed state. */
    object TextLinkTextPressed :
        TextStyle(
            "text-link--text-pressed",
            FontCategory.COMPONENT,
            FontFamily.NETFLIX_SANS,
            weight = 400,
            sizeSp = 16,
            lineHeightSp = 24)

    /** Title style. */
    object Title :
        TextStyle(
            "title",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 400,
            sizeSp = 20,
            lineHeightSp = 30)

    /** Title style in heavy. */
    object TitleHeavy :
        TextStyle(
            "title-heavy",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 20,
            lineHeightSp = 30)

    /** Large title style in heavy. */
    object TitleLargeHeavy :
        TextStyle(
            "title-large-heavy",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 24,
            lineHeightSp = 30)

    /** Text style for component tooltip. */
    object TooltipText :
        TextStyle(
            "tooltip--text",
            FontCategory.COMPONENT,
            FontFamily.NETFLIX_SANS,
            weight = 400,
            sizeSp = 14,
            lineHeightSp = 21)

    /** Text style for component tooltip in heavy. */
    object TooltipTextHeavy :
        TextStyle(
            "tooltip--text-heavy",
            FontCategory.COMPONENT,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 14,
            lineHeightSp = 21)
  }
}
