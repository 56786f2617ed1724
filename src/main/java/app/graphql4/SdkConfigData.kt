/*
 * Holds a query response made of one required app configuration, and compares, hashes and prints
 * instances by that configuration alone.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

data class SdkConfigData(
  val config: AppConfig
) : Query.Data {
  companion object {
    var nullMessage: String = ""

    var toStringPrefix: String = ""

    init {

      initStrings(false)
    }

    // Decodes the string constants of this class.
    fun initStrings(`func`: Boolean) {
      // Passing true makes the method call itself with false first, then assign both fields again.
      if (`func`)
        initStrings(false)

      nullMessage = UpiHandleResult.decryptString("")

      toStringPrefix = UpiHandleResult.decryptString("")

    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SdkConfigData) return false

    return true &&
        config == other.config
  }

  override fun hashCode(): Int {
    var result =  config.hashCode()
    return result
  }

  /**
   * The text form is prefix, configuration, closing parenthesis.
   */
  override fun toString(): String = StringBuilder(toStringPrefix).append(config).append(')').toString()
}
