/*
 * Holds a GraphQL __typename string together with an AlertFields fragment and gives the pair value
 * semantics: equals and hashCode both use the two fields, and toString joins them between labels
 * that the companion decodes once.
 */
package app.graphql4

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

class AlertFieldsData(
   val __typename: String,
   val alertFields: AlertFields
) {
   companion object {
      lateinit var toStringSeparator: String
      lateinit var alertFieldsNullMessage: String
      lateinit var typenameNullMessage: String
      lateinit var toStringPrefix: String

      init{
         // A companion object is initialized when its class is loaded, so the lateinit labels are
         // set before any toString reads them. Reading one that was never assigned would throw
         // UninitializedPropertyAccessException.
         initStrings(false)
      }

      // Decodes the strings used by the null checks and toString.
      @JvmStatic
      fun initStrings(reinit: Boolean) {
         if(reinit) initStrings(false)
         toStringSeparator        =  StringTable.decryptString("")
         alertFieldsNullMessage   =  StringTable.decryptString("")
         typenameNullMessage      =  StringTable.decryptString("")
         toStringPrefix           =  StringTable.decryptString("")
      }
   }
   override fun equals(o: Any?): Boolean {
      if (this === o) {
         return true
      }
      if (o !is AlertFieldsData) {
         return false
      }
      if (__typename != o.__typename) {
         return false
      }
      // Fragment comparison relies on AlertFields.equals.
      return alertFields == o.alertFields
   }

   override fun hashCode(): Int {
      var hash = __typename.hashCode()
      // Uses the usual 31 multiplier: a typename hash of 2 and an alertFields hash of 5 give
      // 2*31+5 = 67.
      hash = hash * 31 + alertFields.hashCode()
      return hash
   }

   override fun toString(): String {
      return toStringPrefix + __typename + toStringSeparator + alertFields + ')'
   }
}
