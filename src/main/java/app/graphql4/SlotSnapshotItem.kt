/*
 * Pairs a slot's client id with its current SnapshotField, so two items are equal only when both
 * the id and the snapshot are equal. toString lists the two values between a companion prefix and
 * ')'.
 */
package app.graphql4

public class SlotSnapshotItem(
  public val slotClientId: String,
  public val currentSnapshot: SnapshotField,
) {
  public override fun toString(): String =
    StringBuilder(toStringPrefix).append(slotClientId).append(toStringSeparator).append(currentSnapshot).append(')').toString()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SlotSnapshotItem) return false

    if (slotClientId != other.slotClientId) {
      return false
    }
    if (currentSnapshot != other.currentSnapshot) {
      return false
    }

    return true
  }

  /**
   * Folds as id hash * 31 + snapshot hash. Id hash 1 and snapshot hash 2 give 33, while swapping
   * the two values gives 63, so the order matters.
   */
  public override fun hashCode(): Int {
    var result = slotClientId.hashCode()
    result = (result * 31 + currentSnapshot.hashCode())
    return result
  }

  private companion object {
    private lateinit var slotClientIdName: String

    private lateinit var currentSnapshotName: String

    private lateinit var toStringPrefix: String

    private lateinit var toStringSeparator: String

    init {
      initStrings(false)
    }

    /**
     * The companion init calls this with false at class load, ahead of any read of the lateinit
     * strings.
     */
    public fun initStrings(`z$storm`: Boolean) {
      var z: Boolean = `z$storm`
      if (z) {
        initStrings(false)
      }
      slotClientIdName = StringDecoder2.decryptString("")
      toStringPrefix = StringDecoder2.decryptString("")
      toStringSeparator = StringDecoder2.decryptString("")
      currentSnapshotName = StringDecoder2.decryptString("")
    }
  }
}
