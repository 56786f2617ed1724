/*
 * Holds a typename and a required integer video id, printed through decoded prefix and suffix
 * strings.
 */
package app.graphql5

data class VideoRef(val __typename: String, val videoId: Int) {
  override fun toString(): String {
    val sb = StringBuilder(videoPrefix)
    sb.append(__typename)
    sb.append(videoSuffix)
    sb.append(videoId)
    sb.append(')')
    val str = sb.toString()
    return str
  }

  companion object {
    lateinit var videoPrefix: String

    lateinit var videoSuffix: String

    lateinit var typenameMessage: String

    init {
      initStrings(false)
    }

    /**
     * Reassigns all three strings each time it runs; with true, they are set twice in one call.
     */
    fun initStrings(init: Boolean) {
      if (init) {
        initStrings(false)
      }
      videoPrefix = EncodedStringAdapter.decodeString("")
      videoSuffix = EncodedStringAdapter.decodeString("")
      typenameMessage = EncodedStringAdapter.decodeString("")
    }
  }
}
