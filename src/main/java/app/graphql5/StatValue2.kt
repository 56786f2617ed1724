/*
 * Value type for a named statistic with a per-item value and an aggregated value. It supplies
 * structural equals and hashCode, and a toString built from companion text fields that
 * initConstants sets when the class is loaded.
 */
package app.graphql5

public class StatValue2(
  public val statDefinitionName: String,
  public val statValue: Int,
  public val aggregatedStatValue: Int,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatValue2) return false

    if (statDefinitionName != other.statDefinitionName) return false
    if (statValue != other.statValue) return false
    if (aggregatedStatValue != other.aggregatedStatValue) return false

    return true
  }

  override fun hashCode(): Int {
    var result = statDefinitionName.hashCode()
    // The ints are added directly without hashing: name hash h, statValue 2 and
    // aggregatedStatValue 5 give 31 * (31 * h + 2) + 5, which is 961 * h + 67.
    result = 31 * result + statValue
    result = 31 * result + aggregatedStatValue
    return result
  }

  override fun toString(): String = buildString {
    append(prefixText)
    append(statDefinitionName)
    append(separatorText)
    append(statValue)
    append(suffixText)
    append(aggregatedStatValue)
    append(')')
  }

  public companion object {
    private lateinit var nullNameMessage: String

    private lateinit var prefixText: String

    private lateinit var separatorText: String

    private lateinit var suffixText: String

    /**
     * These lateinit text fields must be set before toString runs, so the companion fills them as
     * soon as it is initialized.
     */
    init {
      initConstants(false)
    }

    @JvmStatic
    public fun initConstants(_unused: Boolean) {
      if (_unused) {
        initConstants(false)
      }
      nullNameMessage = EncodedStringAdapter.decodeString("")
      prefixText = EncodedStringAdapter.decodeString("")
      separatorText = EncodedStringAdapter.decodeString("")
      suffixText = EncodedStringAdapter.decodeString("")
    }
  }
}
