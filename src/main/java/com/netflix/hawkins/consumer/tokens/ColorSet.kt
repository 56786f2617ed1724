package com.netflix.hawkins.consumer.tokens

/**
 * This describes the color theme of the application (Dark or Light).
 * How is this different from [Theme]? While these stand for the same thing, this enum is used
 * as values in the tokens while Theme controls the theme values of the SDK.
 */
enum class ColorSet {
  /**
   * Metric.color maps Theme.Dark and Theme.Light one-to-one onto these values.
   */
  Dark,
  Light
}

/** The tokens' files name ColorSet `set` (and import it as Theme or ThemeSet). */
typealias set = ColorSet
