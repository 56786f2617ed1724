/*
 * Wraps a single string id, with equality and hashing based only on that id.
 */
package app.graphql5

class ItemId(
  val id: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemId) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  /**
   * The text is prefix, then id, then a closing parenthesis; prefix is set by the companion's init
   * block.
   */
  override fun toString(): String = StringBuilder(prefix).append(id).append(')').toString()

  companion object {

    init {
      initStrings()
    }

    @JvmStatic
    lateinit var prefix: String

    @JvmStatic
    fun initStrings(isInit: Boolean = false) { if(isInit) { initStrings() }

      suffix = EncodedStringAdapter.decodeString("")
      prefix = EncodedStringAdapter.decodeString("")
    }

    @JvmStatic
    lateinit var suffix: String
  }
}
