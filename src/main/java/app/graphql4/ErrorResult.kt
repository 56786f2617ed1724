/*
 * Carries a required cause value, an optional NameData message and the GraphQL __typename. equals
 * and hashCode cover all three, and toString is built through a StringBuilder whose separators the
 * companion decodes at class load.
 */
package app.graphql4

import app.graphql.AlphaEnumValue
import app.text.ToStringHelper

class ErrorResult(
   val cause: AlphaEnumValue,
   val message: NameData?,
   val __typename: String
) {

   companion object{
      lateinit var toStringSeparatorB: String
      lateinit var typenameNullMessage: String
      lateinit var causeNullMessage: String
      lateinit var toStringPrefix: String
      lateinit var toStringSeparatorA: String

      init{
         initStrings(false)
      }

      // Decodes the strings used by the null checks and toString.
      @JvmStatic
      fun initStrings(reinit: Boolean) {
         if(reinit) initStrings(false)
         toStringSeparatorB   =  StringTable.decryptString("")
         typenameNullMessage  =  StringTable.decryptString("")
         causeNullMessage     =  StringTable.decryptString("")
         toStringPrefix       =  StringTable.decryptString("")
         toStringSeparatorA   =  StringTable.decryptString("")
      }
   }

   override fun equals(o: Any?): Boolean {
      if (this === o) {
         return true
      }
      if (o !is ErrorResult) {
         return false
      }
      // cause and __typename are non-null and compared directly, while message may be null on
      // either side, and two nulls count as equal.
      if (cause != o.cause) {
         return false
      }
      if (message != o.message) {
         return false
      }
      return __typename == o.__typename
   }

   override fun hashCode(): Int {
      var result = cause.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      result = 31 * result + __typename.hashCode()
      return result
   }

   override fun toString(): String {
      // The prefix, cause, a separator, message and a second separator go into the builder.
      // ToStringHelper.appendLast receives the builder with __typename and the closing
      // parenthesis, and its result is returned.
      return ToStringHelper.appendLast(
         StringBuilder(toStringPrefix).append(cause).append(toStringSeparatorA).append(message).append(toStringSeparatorB),
         __typename, ')')
   }
}
