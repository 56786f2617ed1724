/*
 * Pairs a typename with its required action data, and toString prints both between companion
 * labels that are set when the class loads.
 */
package app.graphql5

data class TypedAction(
  val __typename: String,
  val anyAction: CompositeData
) {
  override fun toString(): String {
    return buildString {
      append(typenamePrefix)
      append(__typename)
      append(actionSeparator)
      append(anyAction)
      append(')');
    }
  }

  companion object {
    private lateinit var typenameLabel: String

    private lateinit var typenamePrefix: String

    private lateinit var actionSeparator: String

    private lateinit var actionLabel: String

    init {
      initLabels(false)
    }

    @JvmStatic
    fun initLabels(initNext: Boolean) {
      // When initNext is true, the assignments below run one extra time first; every call
      // overwrites all four labels.
      if (initNext) {
        initLabels(initNext = false)
      }
      actionLabel = EncodedStringAdapter.decodeString("")
      typenamePrefix = EncodedStringAdapter.decodeString("")
      typenameLabel = EncodedStringAdapter.decodeString("")
      actionSeparator = EncodedStringAdapter.decodeString("")
    }
  }
}
