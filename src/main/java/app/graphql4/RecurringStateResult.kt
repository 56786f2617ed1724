/*
 * Pairs a type name with a non-null DataPair of recurring state entries as an immutable value.
 * Equality needs both fields to match, and the hash combines them in declaration order. toString
 * prints both between decoded labels that the companion sets up when it is first initialized.
 */
package app.graphql4

import app.graphql5.DataPair

class RecurringStateResult(
  private val typename: String,
  private val recurringStateEntries: DataPair) {
  fun getRecurringStateEntries(): DataPair = recurringStateEntries

  fun getTypename(): String = typename

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecurringStateResult) return false
      if (typename != other.typename) return false
      if (recurringStateEntries != other.recurringStateEntries) return false
      return true
  }

  /**
   * Computes typename hash times 31 plus the entries hash. For hashes 1 and 4 that gives 31 + 4 =
   * 35.
   */
  override fun hashCode(): Int {
      var res = typename.hashCode() * 31
      val inc = recurringStateEntries.hashCode()
      res += inc
      return res
  }

  override fun toString(): String {
      val sb = StringBuilder(toStringPrefix)
      val addr = typename
      sb.append(addr)
      val addr1 = toStringAfterA
      sb.append(addr1)
      val addr2 = recurringStateEntries
      sb.append(addr2)
      val closed = sb.append(')')
      val result = closed.toString()
      return result
  }

  companion object {
      internal lateinit var recurringStateNullMessage: String

      internal lateinit var nullCheckMessage: String

      internal lateinit var toStringAfterA: String

      internal lateinit var toStringPrefix: String

      init {
          initStrings(false)
      }

      // Decodes the string constants used by this class.
      @JvmStatic
      fun initStrings(doInit: Boolean) {
          // With true, the false pass runs first, then all four strings are decoded again.
          if (doInit) {
              initStrings(false)
          }
          toStringPrefix = StringDecoder2.decryptString("")
          nullCheckMessage = StringDecoder2.decryptString("")
          recurringStateNullMessage = StringDecoder2.decryptString("")
          toStringAfterA = StringDecoder2.decryptString("")
      }
  }
}
