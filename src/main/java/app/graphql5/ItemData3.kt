/*
 * Apollo fragment data holding a required typename and three nullable fields of different types,
 * compared, hashed and printed by value. toString interleaves each property with a separator
 * string that initConstants decodes into the companion when the class is loaded. The printed form
 * is the prefix, the typename, then each optional field in declaration order, closed with a
 * parenthesis.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

public class ItemData3(
  public val typename: String,
  public val firstOptionalField: StatValue?,
  public val secondOptionalField: TypenameRef?,
  public val thirdOptionalField: TypenameHolder?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemData3) return false

    // Checks run in declaration order and return at the first mismatch; a null field equals only
    // another null.
    if (typename != other.typename) return false
    if (firstOptionalField != other.firstOptionalField) return false
    if (secondOptionalField != other.secondOptionalField) return false
    if (thirdOptionalField != other.thirdOptionalField) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    // Worked example: a typename hash of 1 with all three optional fields null steps through 1,
    // 31, 961 and ends at 29791.
    result = 31 * result + (firstOptionalField?.hashCode() ?: 0)
    result = 31 * result + (secondOptionalField?.hashCode() ?: 0)
    result = 31 * result + (thirdOptionalField?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = buildString {
    append(prefixText)
    append(typename)
    append(typenameSeparatorText)
    // A null field is appended as the text "null" by the StringBuilder rather than being skipped.
    append(firstOptionalField)
    append(firstOptionalSeparatorText)
    append(secondOptionalField)
    append(secondOptionalSeparatorText)
    append(thirdOptionalField)
    append(')')
  }

  public companion object {
    private lateinit var typenameMessage: String

    private lateinit var prefixText: String

    private lateinit var typenameSeparatorText: String

    private lateinit var firstOptionalSeparatorText: String

    private lateinit var secondOptionalSeparatorText: String

    init {
      initConstants(false)
    }

    /**
     * JvmStatic exposes this as a static method to Java callers as well as through the companion.
     */
    @JvmStatic
    public fun initConstants(_unused: Boolean) {
      if (_unused) {
        initConstants(false)
      }
      typenameMessage = EncodedStringAdapter.decodeString("")
      prefixText = EncodedStringAdapter.decodeString("")
      typenameSeparatorText = EncodedStringAdapter.decodeString("")
      firstOptionalSeparatorText = EncodedStringAdapter.decodeString("")
      secondOptionalSeparatorText = EncodedStringAdapter.decodeString("")
    }
  }
}
