/*
 * Pairs two optional game identifiers, a plain id and a unified entity id, and either one may be
 * null. Equality treats null as its own value, and hashing counts null as 0. toString starts with
 * a decoded prefix, appends gameId and a decoded label, then lets ToStringHelper append the second
 * id and the closing ')'.
 */
package app.graphql5

import text.ToStringHelper

data class GameIdentifier(
  val gameId: String?,
  val gameUnifiedEntityId: String?
) {

  override fun toString(): String {
    val sb = StringBuilder(toStringPrefix);
    sb.append(gameId);
    sb.append(gameUnifiedEntityIdLabel);
    return ToStringHelper.join(sb, this.gameUnifiedEntityId, ')');
  }

  override fun hashCode(): Int {
    // Both fields null gives 0*31+0 = 0. A gameId of "a" with a null second id gives 97*31 = 3007.
    var result = this.gameId?.hashCode() ?: 0;
    result = result * 31;
    return result + (this.gameUnifiedEntityId?.hashCode() ?: 0);
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    }
    if (other !is GameIdentifier) {
      return false;
    }
    if(this.gameId != other.gameId) {
      return false;
    }
    if(this.gameUnifiedEntityId != other.gameUnifiedEntityId) {
      return false;
    }
    return true;
  }

  public companion object {
    lateinit var gameUnifiedEntityIdLabel: String;
    lateinit var toStringPrefix: String;

    init {
      initStrings(false);
    }

    /**
     * Passing true runs the decode twice. Either way both fields end up assigned before toString
     * reads them.
     */
    fun initStrings(trigger: Boolean) {
      if(trigger) {
        initStrings(false);
      }
      toStringPrefix = EncodedStringAdapter.decodeString("");
      gameUnifiedEntityIdLabel = EncodedStringAdapter.decodeString("");
      return;
    }
  }
}
