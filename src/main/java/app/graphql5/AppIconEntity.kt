/*
 * Pairs a type name with an optional four-field treatment fragment; toString prints a null
 * fragment as the text null, between labels decoded when the companion is initialized.
 */
package app.graphql5

data class AppIconEntity(val __typename: String, val pinotAppIconEntityTreatmentFragment: FourFieldData?) {
  override fun toString(): String = "$toStringPrefix$__typename$toStringFragmentLabel$pinotAppIconEntityTreatmentFragment)"

  companion object {
    internal lateinit var toStringPrefix : String; internal lateinit var typenameNullMessage: String ; internal lateinit var toStringFragmentLabel : String

    init {
      initStrings(false)
    }

    // Decodes this class's string constants
    @JvmStatic
    fun initStrings(lazyLoaded: Boolean) {
      // A true argument goes through the false path first and then assigns all three fields again.
      if (lazyLoaded) {
        initStrings(false)
      }
      toStringPrefix = StringDecoder.decode(""); typenameNullMessage = StringDecoder.decode(""); toStringFragmentLabel = StringDecoder.decode("")
    }
  }
}
