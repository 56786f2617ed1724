/*
 * Wraps an optional success flag with value semantics and a toString that appends it to a decoded
 * prefix.
 */
package app.graphql4

class SuccessResult(val success: Boolean?) {

   companion object {
      lateinit var toStringPrefix: String
      init{
         initStrings(false)
      }

      // Decodes the string used by toString.
      @JvmStatic
      fun initStrings(reinit: Boolean) {
         if(reinit) initStrings(false)
         toStringPrefix = StringTable.decryptString("")
      }
   }

   override fun equals(o: Any?): Boolean {
      if (this === o) {
         return true
      }
      if (o !is SuccessResult) {
         return false
      }
      return success == o.success
   }

   override fun hashCode(): Int {
      // null gives 0, true 1231 and false 1237, so the three states hash apart.
      return success?.hashCode() ?: 0
   }

   override fun toString(): String {
      return toStringPrefix + success + ')'
   }
}
