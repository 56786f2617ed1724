/*
 * Wraps one required node; toString prints nodePrefix, the node and ')'. The companion sets its
 * labels once when the class loads, and initLabels(true) sets them twice.
 */
package app.graphql5

data class NodeWrapper(
  val node: TypedLeaderboardEntry
) {
  override fun toString(): String {
    return buildString {
      append(nodePrefix)
      append(node)
      append(')');
    }
  }

  companion object {
    private lateinit var nodePrefix: String

    private lateinit var nodeLabel: String

    init {
      initLabels(false)
    }

    @JvmStatic
    fun initLabels(initNext: Boolean) {
      if (initNext) {
        initLabels(initNext = false)
      }
      nodePrefix = EncodedStringAdapter.decodeString("")
      nodeLabel = EncodedStringAdapter.decodeString("")
    }
  }
}
