/*
 * Wraps a single non-null id string so that ids compare and hash by content. toString hands a
 * companion-set prefix, the id and ')' to ToStringHelper.
 */
package app.graphql4

import app.text.ToStringHelper

public class Identifier(
  public val id: String,
) {
  public override fun toString(): String = ToStringHelper.appendAndBuild(StringBuilder(toStringPrefix), id, ')')

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Identifier) return false

    if (id != other.id) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int = id.hashCode()

  private companion object {
    private lateinit var idName: String

    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Passing true triggers one nested false pass before both strings are assigned again. The
    // companion init calls this with false.
    public fun initStrings(`z$storm`: Boolean) {
      var z: Boolean = `z$storm`
      if (z) {
        initStrings(false)
      }
      idName = StringDecoder2.decryptString("")
      toStringPrefix = StringDecoder2.decryptString("")
    }
  }
}
