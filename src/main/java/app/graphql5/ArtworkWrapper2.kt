/*
 * Holds one optional artwork value; toString prints it between artworkPrefix and ')', with a null
 * artwork shown as "null".
 */
package app.graphql5

data class ArtworkWrapper2(
  val artwork: ApiEndpoint?
) {
  override fun toString(): String {
    return buildString {
      append(artworkPrefix)
      append(artwork)
      append(')');
    }
  }

  companion object {
    private lateinit var artworkPrefix: String

    init {
      initLabels(false)
    }

    @JvmStatic
    fun initLabels(initNext: Boolean) {
      if (initNext) {
        initLabels(initNext = false)
      }
      artworkPrefix = EncodedStringAdapter.decodeString("")
    }
  }
}
