/*
 * Carries a non-null typename plus two nullable variant payloads, one a HandleRules and one a
 * FailureReason. equals and hashCode cover all three fields in declaration order. toString prints
 * them in that same order between labels that the companion decodes once at init. The decoded
 * labels live in lateinit fields, so toString can read them only after the companion has run
 * initStrings.
 */
package app.graphql5

data class FeatureConfiguration(
  val typename: String,
  val onUPIHandleConfiguration: HandleRules?,
  val onFeatureConfigurationUnavailable: FailureReason?
) {

  override fun toString(): String {
    val sb = StringBuilder(toStringPrefix);
    sb.append(typename);
    sb.append(upiHandleLabel);
    sb.append(this.onUPIHandleConfiguration);
    sb.append(unavailableLabel);
    return sb.append(this.onFeatureConfigurationUnavailable).append(')').toString();
  }

  /**
   * A null payload hashes as 0, so with both payloads null the result is typename.hashCode()*961
   * (31*31). Reordering these steps would change every hash while equals stays the same.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode();
    result = result * 31;
    result = result + (this.onUPIHandleConfiguration?.hashCode() ?: 0);
    result = result * 31;
    return result + (this.onFeatureConfigurationUnavailable?.hashCode() ?: 0);
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    }
    if (other !is FeatureConfiguration) {
      return false;
    }
    if(this.typename != other.typename) {
      return false;
    }
    // The != check calls each payload's equals, so two null payloads count as equal and a null
    // never equals a present payload.
    if(this.onUPIHandleConfiguration != other.onUPIHandleConfiguration) {
      return false;
    }
    if(this.onFeatureConfigurationUnavailable != other.onFeatureConfigurationUnavailable) {
      return false;
    }
    return true;
  }

  public companion object {
    lateinit var typenameMessage: String;
    lateinit var unavailableLabel: String;
    lateinit var upiHandleLabel: String;
    lateinit var toStringPrefix: String;

    init {
      initStrings(false);
    }

    /**
     * Each field is assigned on its own, so the order of these decodes does not matter to
     * toString.
     */
    fun initStrings(trigger: Boolean) {
      if(trigger) {
        initStrings(false);
      }
      toStringPrefix = EncodedStringAdapter.decodeString("");
      upiHandleLabel = EncodedStringAdapter.decodeString("");
      unavailableLabel = EncodedStringAdapter.decodeString("");
      typenameMessage = EncodedStringAdapter.decodeString("");
      return;
    }
  }
}
