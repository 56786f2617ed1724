/*
 * Wraps a required id string, exposed through getId, as a value whose equality, hash and text form
 * depend only on that string. The text prefix is a companion field that initStrings assigns when
 * the class loads.
 */
package app.graphql5

import util.ToStringHelper

public class NodeId(
  private val nodeId: String,
) {
  /**
   * The object's ID
   */
  public fun getId(): String = nodeId

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NodeId) {
      return false
    }
    if (nodeId != other.nodeId) {
      return false
    }
    return true
  }

  /**
   * Returns exactly the string's own hash, so a NodeId and its raw id share a hash value, yet
   * equals never treats them as equal.
   */
  override fun hashCode(): Int = nodeId.hashCode()

  override fun toString(): String = ToStringHelper.appendAndClose(
    StringBuilder(TO_STRING_PREFIX),
    nodeId,
    ')',
  )

  public companion object {
    private lateinit var ID_PARAM_MSG: String

    private lateinit var TO_STRING_PREFIX: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(b: Boolean): Unit {
      if (b) {
        initStrings(false)
      }
      TO_STRING_PREFIX = StringDecoder.decode("")

      ID_PARAM_MSG = StringDecoder.decode("")
    }
  }
}
