package com.netflix.hawkins.consumer.tokens

/** The SDK's theme (Dark or Light); tokens map it one-to-one onto [ColorSet]. */
enum class Theme {
  Dark,
  Light;

  companion object {
    /** The SDK draws dark unless told otherwise. */
    @JvmField
    val DEFAULT = Dark
  }
}
