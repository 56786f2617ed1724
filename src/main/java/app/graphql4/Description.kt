/*
 * Wraps one nullable description string with equality and hashing, and a toString that is
 * delegated to ToStringHelper after a companion-held prefix.
 */
package app.graphql4

import app.text.ToStringHelper

public class Description(
  public val description: String?,
) {
  public override fun toString(): String = ToStringHelper.appendAndBuild(StringBuilder(toStringPrefix), description, ')')

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Description) return false

    if (description != other.description) {
      return false
    }

    return true
  }

  /**
   * A null description hashes to 0, and equals treats two null descriptions as equal, so the two
   * methods stay consistent.
   */
  public override fun hashCode(): Int = description.hashCode()

  private companion object {
    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    public fun initStrings(`z$storm`: Boolean) {
      var z: Boolean = `z$storm`
      if (z) {
        initStrings(false)
      }
      toStringPrefix = StringDecoder2.decryptString("")
    }
  }
}
