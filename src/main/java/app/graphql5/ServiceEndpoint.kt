/*
 * Holds an optional url and key. toString prints url after urlPrefix and key after keySeparator,
 * closes with ')', and shows a missing value as "null".
 */
package app.graphql5

data class ServiceEndpoint(
  val url: String?,
  val key: String?
) {
  override fun toString(): String {
    return buildString {
      append(urlPrefix)
      append(url)
      append(keySeparator)
      append(key)
      append(')');
    }
  }

  companion object {
    private lateinit var urlPrefix: String

    private lateinit var keySeparator: String

    init {
      initLabels(false)
    }

    @JvmStatic
    fun initLabels(initNext: Boolean) {
      if (initNext) {
        initLabels(initNext = false)
      }
      urlPrefix = EncodedStringAdapter.decodeString("")
      keySeparator = EncodedStringAdapter.decodeString("")
    }
  }
}
