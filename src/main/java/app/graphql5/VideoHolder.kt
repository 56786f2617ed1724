/*
 * Holds an optional video and prints it after a prefix that the companion decodes when it loads.
 * initStatics(true) just assigns that prefix twice.
 */
package app.graphql5

public data class VideoHolder(
  public val video: VideoSummary?,
) {
  public override fun toString(): String = buildString {
    append(toStringPrefix)
    append(video)
    append(')')
  }

  public companion object {
    public lateinit var toStringPrefix: String

    init {
      initStatics(false)
    }

    public fun initStatics(reinit: Boolean) {
      if (reinit) initStatics(false)
      toStringPrefix = EncodedStringAdapter.decodeString("")
    }
  }
}
