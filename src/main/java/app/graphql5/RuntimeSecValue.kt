/*
 * Holds an optional runtime in seconds, and compares, hashes and prints by that one value using a
 * prefix that the companion sets when it is initialised.
 */
package app.graphql5

class RuntimeSecValue(
    val runtimeSec: Int?
) {


companion object {
    lateinit var PREFIX: String
    init{
        init(false);
    }

    /**
     * With reset true, it runs init(false) first and then assigns PREFIX again.
     */
    fun init(reset: Boolean) {

        if(reset) init(false)

        PREFIX = EncodedStringAdapter.decodeString("")

    }

}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RuntimeSecValue) return false

    if (runtimeSec != other.runtimeSec) return false

    return true
  }

  /**
   * A null runtimeSec hashes to 0, which agrees with equals treating two nulls as equal.
   */
  override fun hashCode(): Int = runtimeSec.hashCode()

  /**
   * Builds PREFIX, then the number, then ')'. A null runtimeSec is appended as "null".
   */
  override fun toString(): String = StringBuilder(PREFIX).apply {

    append(runtimeSec)
    append(')')
  }.toString()
}
