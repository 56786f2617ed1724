/*
 * Holds a type name and a StringPairData image. Its toString is built from text that the companion
 * decodes once, when the class is loaded.
 */
package app.graphql5

public data class ImageHolder(
  public val typename: String,
  public val basicImage: StringPairData,
) {
  /**
   * The labels are lateinit, but the companion's init block sets them before any instance can call
   * this.
   */
  public override fun toString(): String = StringBuilder(toStringPrefix).append(typename)
      .append(basicImageLabel).append(basicImage).append(')').toString()

  public companion object {
    internal lateinit var basicImageParamName: String

    internal lateinit var typenameParamName: String

    internal lateinit var basicImageLabel: String

    internal lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Decodes the text used by toString.
    @JvmStatic
    public fun initStrings(again: Boolean) {
      // Passing true makes the decoding run twice in a row; the init block passes false, so it
      // runs once.
      if (again) {
        initStrings(false)
      }
      basicImageLabel = StringDecoder.decode("")
      basicImageParamName = StringDecoder.decode("")
      typenameParamName = StringDecoder.decode("")
      toStringPrefix = StringDecoder.decode("")
    }
  }
}
