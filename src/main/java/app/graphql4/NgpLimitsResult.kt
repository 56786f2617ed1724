/*
 * Holds a GraphQL __typename with two optional branches, onNGPLimits and onNGPLimitsExceededError,
 * and gives them value semantics. toString lists all three between labels that the companion
 * decodes once.
 */
package app.graphql4

class NgpLimitsResult(
   val __typename: String,
   val onNGPLimits: NgpToken?,
   val onNGPLimitsExceededError: ReasonLocalized?
) {
   companion object{

      lateinit var typenameNullMessage: String
      lateinit var toStringSeparatorB: String
      lateinit var toStringPrefix: String
      lateinit var toStringSeparatorA: String


      init{
         initStrings(false)
      }

      // Decodes the strings used by the null check and toString.
      @JvmStatic
      fun initStrings(reinit: Boolean) {
         if(reinit) initStrings(false)
         typenameNullMessage                 = StringTable.decryptString("")
         toStringSeparatorB                  = StringTable.decryptString("")
         toStringPrefix                      = StringTable.decryptString("")
         toStringSeparatorA                  = StringTable.decryptString("")
      }
   }

   /**
    * Equality needs the same __typename and matching branches, where a null branch equals only
    * another null branch.
    */
   override fun equals(o: Any?): Boolean {
      if (this === o) {
         return true
      }
      if (o !is NgpLimitsResult) {
         return false
      }
      if (__typename != o.__typename) {
         return false
      }
      if (onNGPLimits != o.onNGPLimits) {
         return false
      }
      return onNGPLimitsExceededError == o.onNGPLimitsExceededError
   }

   /**
    * A typename hash t with an onNGPLimits hash of 4 and no error gives (31t + 4) * 31 = 961t +
    * 124.
    */
   override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLimits?.hashCode() ?: 0)
      result = 31 * result + (onNGPLimitsExceededError?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      // Whichever branch is null prints as the text null.
      return toStringPrefix + __typename + toStringSeparatorA + onNGPLimits + toStringSeparatorB + onNGPLimitsExceededError + ')'
   }
}
