package com.netflix.games.performance.telemetry

/**
 * This event is sent once a new player completes the first-time user experience
 */
class FirstTimeUserExperienceComplete() : InGameEvent(eventName) {
  companion object {
    /** Key table for [decodeString], built on first use. */
    @JvmField
    var decodeTable: CharArray? = null

    private lateinit var eventName: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      eventName = decodeString("")
    }

    /** Decodes a string by XOR-ing each char with the generated key table. */
    @JvmStatic
    fun decodeString(s: String): String {
      var table = decodeTable
      if (table == null) {
        table = CharArray(32767)
        var key = 3
        for (index in 0 until 32767) {
          key = (key + (key xor index) + 118) % 63
          table[index] = key.toChar()
        }
        decodeTable = table
      }
      val result = CharArray(s.length)
      val chars = s.toCharArray()
      for (index in 0 until s.length) {
        result[index] = (chars[index].code xor table[index].code).toChar()
      }
      return String(result)
    }
  }
}
