/*
 * Serves as the Apollo Query.Data root whose only field is an optional PreviousOccurrence;
 * equality, hash and text form all follow that single value, and the text prefix comes from the
 * companion's initStrings.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class PreviousOccurrenceData2(
    val ngpLeaderboard_previousOccurrence: PreviousOccurrence?,
): Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreviousOccurrenceData2) return false
    if (ngpLeaderboard_previousOccurrence != other.ngpLeaderboard_previousOccurrence) return false
    return true
  }

  override fun hashCode(): Int {
    // Returns 0 when the field is null, through Kotlin's nullable hashCode.
    return ngpLeaderboard_previousOccurrence.hashCode()
  }

  /**
   * Output is prefix, the nested object's own toString or "null", then a closing parenthesis.
   */
  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(ngpLeaderboard_previousOccurrence)
    append(')')
  }

  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
