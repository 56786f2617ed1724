/*
 * Holds a query response with one optional carousel section, and defines equality, hashing and
 * text form over that section.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

data class SectionData(
  val section: PinotCarouselSectionData?
) : Query.Data {
  companion object {
    var toStringPrefix: String = ""

    init {

      initStrings(false)
    }

    // Decodes the string constants of this class.
    fun initStrings(`func`: Boolean) {
      if (`func`)
        initStrings(false)

      toStringPrefix = UpiHandleResult.decryptString("")

    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SectionData) return false

    return true &&
        section == other.section
  }

  override fun hashCode(): Int {
    // A missing section hashes to 0.
    var result =  section?.hashCode() ?: 0
    return result
  }

  /**
   * Prints null for a missing section.
   */
  override fun toString(): String = StringBuilder(toStringPrefix).append(section).append(')').toString()
}
