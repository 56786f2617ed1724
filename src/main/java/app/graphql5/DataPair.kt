/*
 * Holds a nullable first value and a non-null second value as Apollo fragment data, with
 * hand-written toString, hashCode and equals over both values. The companion's init block decodes
 * the text that toString uses, so those lateinit fields are set before any instance is printed.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class DataPair(
  val first: Any?,
  val second: Any
): Fragment.Data {

  override fun toString(): String {
    val sb = StringBuilder(toStringPrefix);
    sb.append(first);
    sb.append(separatorBeforeSecond);
    sb.append(this.second);
    return sb.append(')').toString();
  }

  /**
   * Uses a 31-multiplier hash in which a null first counts as 0. For example, first null and
   * second hash 5 gives 0*31+5 = 5, and first hash 2 with second hash 3 gives 65.
   */
  override fun hashCode(): Int {
    var result = this.first?.hashCode() ?: 0;
    result = result * 31;
    return result + this.second.hashCode();
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    }
    if (other !is DataPair) {
      return false;
    }
    if(this.first != other.first) {
      return false;
    }
    if(this.second != other.second) {
      return false;
    }
    return true;
  }

  public companion object {
    lateinit var secondMessage: String;
    lateinit var separatorBeforeSecond: String;
    lateinit var toStringPrefix: String;

    init {
      initStrings(false);
    }

    /**
     * When trigger is true the method first calls itself with false, so every field is decoded and
     * assigned twice. With false each field is assigned once.
     */
    fun initStrings(trigger: Boolean) {
      if(trigger) {
        initStrings(false);
      }
      secondMessage = EncodedStringAdapter.decodeString("");
      toStringPrefix = EncodedStringAdapter.decodeString("");
      separatorBeforeSecond = EncodedStringAdapter.decodeString("");
      return;
    }
  }
}
