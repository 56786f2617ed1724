/*
 * Query result data holding one nullable pinotSectionEdgeById field, compared and hashed by that
 * field only. Its toString prefix is a companion label that initStrings assigns during companion
 * initialization.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

public class SectionEdgeData(
  public val pinotSectionEdgeById: SectionEdgeField?,
) : Query.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SectionEdgeData) return false
    if (pinotSectionEdgeById != other.pinotSectionEdgeById) return false
    return true
  }

  /**
   * A result without a section edge hashes to 0 and equals any other result whose field is null.
   */
  public override fun hashCode(): Int = pinotSectionEdgeById?.hashCode() ?: 0

  public override fun toString(): String = toStringPrefix + pinotSectionEdgeById + ')'

  public companion object {
    internal lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Decodes the labels used by toString; a true flag runs the decoding twice.
    @JvmStatic
    public fun initStrings(internalRun: Boolean) {
      if (internalRun) {
        initStrings(false)
      }
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
