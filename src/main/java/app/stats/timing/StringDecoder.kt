/*
 * Transforms strings with a per-position key table that is built on the first decryptString call
 * and then cached in xorKeyTable.
 */
package app.stats.timing

import codec.BaseCodec

public class StringDecoder : BaseCodec(codecName) {
  public companion object {
    @JvmField
    public var xorKeyTable: CharArray? = null

    internal lateinit var codecName: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(reentry: Boolean) {
      if (reentry) {
        initStrings(false)
      }
      codecName = decryptString("")
    }

    @JvmStatic
    public fun decryptString(str: String): String {
      var transformValues = xorKeyTable
      if (transformValues == null) {
        transformValues = CharArray(0x7fff)
        xorKeyTable = transformValues
        var randState = 3
        for (idx in 0 until 32767) {
          val g = randState xor idx
          // randState stays within 0..62, because the sum is non-negative and is reduced modulo
          // 63.
          randState = (randState + (g + 8)) % 63
          transformValues[idx] = randState.toChar()
        }
      }
      val result = CharArray(str.length)
      val input = str.toCharArray()
      for (k in 0 until str.length) {
        // result starts as zero chars, so each output char is the input char XOR the table entry
        // at that index; applying it twice restores the input, and inputs longer than 32767 chars
        // index past the table.
        result[k] = (result[k].code + (input[k].code xor transformValues[k].code)).toChar()
      }
      return String(result)
    }
  }
}
