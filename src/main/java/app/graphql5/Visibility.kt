/*
 * Single-flag value object recording whether something is hidden. toString prints a decoded
 * prefix, the flag and ')', and the companion init decodes that prefix.
 */
package app.graphql5

data class Visibility(
  val isHidden: Boolean
) {

  override fun toString(): String {
    val sb = StringBuilder(toStringPrefix);
    sb.append(isHidden);
    return sb.append(')').toString();
  }

  override fun hashCode(): Int {
    // Gives 1 for true and 0 for false, unlike java.lang.Boolean.hashCode. Only two hash values
    // exist, which is consistent with equals comparing isHidden alone.
    return if (isHidden) 1 else 0;
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    }
    if (other !is Visibility) {
      return false;
    }
    if(this.isHidden != other.isHidden) {
      return false;
    }
    return true;
  }

  public companion object {
    lateinit var toStringPrefix: String;

    init {
      initStrings(false);
    }

    fun initStrings(trigger: Boolean) {
      if(trigger) {
        initStrings(false);
      }
      toStringPrefix = EncodedStringAdapter.decodeString("");
      return;
    }
  }
}
