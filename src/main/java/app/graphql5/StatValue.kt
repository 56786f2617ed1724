/*
 * Holds a stat name and its aggregated integer value, which toString prints between decoded prefix
 * and suffix strings.
 */
package app.graphql5

data class StatValue(val statDefinitionName: String, val aggregatedStatValueAsInt: Int) {
  override fun toString(): String {
    val sb = StringBuilder(toStringPrefix)
    sb.append(statDefinitionName)
    sb.append(toStringSuffix)
    sb.append(aggregatedStatValueAsInt)
    sb.append(')')
    val str = sb.toString()
    return str
  }

  companion object {
    lateinit var toStringPrefix: String

    lateinit var toStringSuffix: String

    lateinit var nameMessage: String

    init {
      initStrings(false)
    }

    fun initStrings(init: Boolean) {
      if (init) {
        initStrings(false)
      }
      // The three strings are assigned in this order; nameMessage is set between the prefix and
      // the suffix, although toString reads only those two.
      toStringPrefix = EncodedStringAdapter.decodeString("")
      nameMessage = EncodedStringAdapter.decodeString("")
      toStringSuffix = EncodedStringAdapter.decodeString("")
    }
  }
}
