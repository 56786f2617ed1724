/*
 * Serves as the Apollo Mutation.Data root holding an optional ProgressSaveSlot result; equals,
 * hashCode and toString all follow that one field.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

class SaveSlotData(
    val ngpProgress_saveSlot: ProgressSaveSlot?,
): Mutation.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaveSlotData) return false
    if (ngpProgress_saveSlot != other.ngpProgress_saveSlot) return false
    return true
  }

  override fun hashCode(): Int {
    // Gives 0 when no save-slot result is present, through Kotlin's nullable hashCode.
    return ngpProgress_saveSlot.hashCode()
  }

  /**
   * Output is the companion prefix, then the nested result's text, then a closing parenthesis.
   */
  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(ngpProgress_saveSlot)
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
