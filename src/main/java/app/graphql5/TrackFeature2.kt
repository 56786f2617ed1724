/*
 * Holds an optional track id and feature name, with toString output framed by companion strings.
 */
package app.graphql5

data class TrackFeature2(val trackId: Int?, val feature: String?) {
  override fun toString(): String {
    val sb = StringBuilder(featurePrefix)
    // A null trackId is appended as null, so (null, x) yields the prefix, null, the suffix, x and
    // ')'.
    sb.append(trackId)
    sb.append(featureSuffix)
    sb.append(feature)
    sb.append(')')
    val str = sb.toString()
    return str
  }

  companion object {
    lateinit var featurePrefix: String

    lateinit var featureSuffix: String

    init {
      initStrings(false)
    }

    fun initStrings(init: Boolean) {
      if (init) {
        initStrings(false)
      }
      featurePrefix = EncodedStringAdapter.decodeString("")
      featureSuffix = EncodedStringAdapter.decodeString("")
    }
  }
}
