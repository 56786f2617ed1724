/*
 * Pairs a required cursor with an optional node, and toString prints both between labels that the
 * companion sets when the class loads.
 */
package app.graphql5

data class CursorEdge2(
  val cursor: String,
  val node: TypedCarouselSection?
) {
  override fun toString(): String {
    return buildString {
      append(cursorPrefix)
      append(cursor)
      append(nodeSeparator)
      append(node)
      append(')');
    }
  }

  companion object {
    private lateinit var cursorLabel: String

    private lateinit var cursorPrefix: String

    private lateinit var nodeSeparator: String

    init {
      initLabels(false)
    }

    @JvmStatic
    fun initLabels(initNext: Boolean) {
      // Passing true repeats the same assignments; each call simply overwrites the three labels.
      if (initNext) {
        initLabels(initNext = false)
      }
      nodeSeparator = EncodedStringAdapter.decodeString("")
      cursorPrefix = EncodedStringAdapter.decodeString("")
      cursorLabel = EncodedStringAdapter.decodeString("")
    }
  }
}
