/*
 * Pairs a GraphQL __typename with an optional ItemData fragment, comparing and hashing by both and
 * printing them between labels that the companion decodes at class load.
 */
package app.graphql4

import app.graphql5.ItemData

class PinotCarouselSectionData(
   val __typename: String,
   val pinotCarouselSectionFragment: ItemData?
) {

   companion object{
      lateinit var typenameNullMessage: String
      lateinit var toStringSeparator: String
      lateinit var toStringPrefix: String

      init{
         initStrings(false)
      }

      // Decodes the strings used by the null check and toString.
      @JvmStatic
      fun initStrings(reinit: Boolean) {
         if(reinit) initStrings(false)
         typenameNullMessage         = StringTable.decryptString("")
         toStringSeparator           = StringTable.decryptString("")
         toStringPrefix              = StringTable.decryptString("")
      }
   }
   override fun equals(o: Any?): Boolean {
      if (this === o) {
         return true
      }
      if (o !is PinotCarouselSectionData) {
         return false
      }
      if (__typename != o.__typename) {
         return false
      }
      return pinotCarouselSectionFragment == o.pinotCarouselSectionFragment
   }

   override fun hashCode(): Int {
      var hash = __typename.hashCode()
      // A null fragment contributes 0. A typename hash of 3 with no fragment gives 93, and with a
      // fragment of hash 7 gives 100.
      hash = hash * 31 + (pinotCarouselSectionFragment?.hashCode() ?: 0)
      return hash
   }

   override fun toString(): String {
      // A missing fragment is printed as null after the separator.
      return toStringPrefix + __typename + toStringSeparator + pinotCarouselSectionFragment + ')'
   }
}
