/*
 * Wraps a non-null typename and a non-null PagedItems connection. equals and hashCode depend on
 * both fields, and toString prints the typename, a decoded label and the connection's own toString
 * inside a decoded prefix and ')'. The companion init fills the label fields through initStrings,
 * which can be called again with true to decode them once more.
 */
package app.graphql5

data class PinotEntityRef(
  val typename: String,
  val pinotEntityConnection: PagedItems
) {

  override fun toString(): String {
    val sb = StringBuilder(toStringPrefix);
    sb.append(typename);
    sb.append(connectionLabel);
    sb.append(this.pinotEntityConnection);
    return sb.append(')').toString();
  }

  override fun hashCode(): Int {
    var result = typename.hashCode();
    result = result * 31;
    // The connection's hash is added after the typename hash is scaled. For example, a typename
    // hash of 10 and a connection hash of 4 give 10*31+4 = 314.
    return result + pinotEntityConnection.hashCode();
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    }
    if (other !is PinotEntityRef) {
      return false;
    }
    if(this.typename != other.typename) {
      return false;
    }
    // Comparison defers to PagedItems.equals, so two refs are equal only if their connections
    // compare equal field by field in that type.
    if(this.pinotEntityConnection != other.pinotEntityConnection) {
      return false;
    }
    return true;
  }

  public companion object {
    lateinit var toStringPrefix: String;
    lateinit var connectionLabel: String;
    lateinit var typenameMessage: String;
    lateinit var pinotEntityConnectionMessage: String;

    init {
      initStrings(false);
    }

    /**
     * Each assignment is independent, so the decode order does not affect the labels toString
     * reads.
     */
    fun initStrings(trigger: Boolean) {
      if(trigger) {
        initStrings(false);
      }
      typenameMessage = EncodedStringAdapter.decodeString("");
      pinotEntityConnectionMessage = EncodedStringAdapter.decodeString("");
      connectionLabel = EncodedStringAdapter.decodeString("");
      toStringPrefix = EncodedStringAdapter.decodeString("");
      return;
    }
  }
}
