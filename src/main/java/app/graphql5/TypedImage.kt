/*
 * Pairs a typename with its required basic image data; toString prints typenamePrefix, the
 * typename, imageSeparator, the image and ')'.
 */
package app.graphql5

data class TypedImage(
  val __typename: String,
  val basicImage: StringPairData
) {
  override fun toString(): String {
    return buildString {
      append(typenamePrefix)
      append(__typename)
      append(imageSeparator)
      append(basicImage)
      append(')');
    }
  }

  companion object {
    private lateinit var typenameLabel: String

    private lateinit var basicImageLabel: String

    private lateinit var typenamePrefix: String

    private lateinit var imageSeparator: String

    /**
     * Runs when the class loads, so the lateinit labels are set before toString can read them;
     * reading one earlier would throw UninitializedPropertyAccessException.
     */
    init {
      initLabels(false)
    }

    @JvmStatic
    fun initLabels(initNext: Boolean) {
      if (initNext) {
        initLabels(initNext = false)
      }
      typenameLabel = EncodedStringAdapter.decodeString("")
      basicImageLabel = EncodedStringAdapter.decodeString("")
      typenamePrefix = EncodedStringAdapter.decodeString("")
      imageSeparator = EncodedStringAdapter.decodeString("")
    }
  }
}
