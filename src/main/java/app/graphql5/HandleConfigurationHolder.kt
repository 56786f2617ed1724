/*
 * Holds an optional FeatureConfiguration, and toString wraps it between a prefix set in the
 * companion init and ')', printing null when it is missing.
 */
package app.graphql5

data class HandleConfigurationHolder(
  val handleConfiguration: FeatureConfiguration?
) {
  override fun toString(): String {
    return StringBuilder(toStringPrefix).append(handleConfiguration).append(')').toString()
  }

  companion object {
    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Decodes the string used by toString.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      toStringPrefix = StringDecoder.decode("")
    }
  }
}
