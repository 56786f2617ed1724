/*
 * Carries a video's type name, numeric id, optional artwork and optional onViewable value. Its
 * toString text is built from labels that the companion decodes when the class loads.
 */
package app.graphql5

public data class VideoSummary(
  public val typename: String,
  public val videoId: Int,
  public val artwork: Endpoint?,
  public val onViewable: RuntimeSecValue?,
) {
  /**
   * When artwork or onViewable is null, StringBuilder.append writes the text "null" in its place.
   */
  public override fun toString(): String = StringBuilder(toStringPrefix).append(typename)
      .append(videoIdLabel).append(videoId).append(artworkLabel).append(artwork)
      .append(onViewableLabel).append(onViewable).append(')').toString()

  public companion object {
    internal lateinit var videoIdLabel: String

    internal lateinit var onViewableLabel: String

    internal lateinit var typenameParamName: String

    internal lateinit var artworkLabel: String

    internal lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Decodes the text used by toString.
    @JvmStatic
    public fun initStrings(again: Boolean) {
      // With again set to true, every label is decoded and assigned twice; the init block passes
      // false.
      if (again) {
        initStrings(false)
      }
      artworkLabel = StringDecoder.decode("")
      onViewableLabel = StringDecoder.decode("")
      toStringPrefix = StringDecoder.decode("")
      videoIdLabel = StringDecoder.decode("")
      typenameParamName = StringDecoder.decode("")
    }
  }
}
