/*
 * Forwards each crash-reporting call to the wrapped CrashReportingService, keeping no state of its
 * own beyond that reference. The companion builds a key table once, caches it in decodeTable, and
 * reuses it on every later decodeString call.
 */
package com.netflix.games.performance.crashreporting

internal class CrashReportingClientImpl(private val crashReportingService: CrashReportingService) : CrashReportingApi, CrashReportingExtendedApi {
  override fun leaveBreadcrumb(message: String) = crashReportingService.leaveBreadcrumb(message)

  override fun addAttribute(key: String, value: String) = crashReportingService.addAttribute(key, value)

  override fun logHandledException(throwable: Throwable) = crashReportingService.logHandledException(throwable)

  override fun registerConfigChangeListener(listener: ConfigChangeListener) = crashReportingService.registerConfigChangeListener(listener)

  /**
   * Reads the service's crashReporterConfig property on each call rather than caching it here.
   */
  override fun getCrashReporterConfig() = crashReportingService.crashReporterConfig

  override fun getSymbolicationId(): String? = crashReportingService.getSymbolicationId()

  override fun forceCrash() = crashReportingService.forceCrash()

  companion object {
    /** Key table for [decodeString], built on first use. */
    @JvmField
    var decodeTable: CharArray? = null

    /** Decodes a string by XOR-ing each char with the generated key table. */
    @JvmStatic
    fun decodeString(s: String): String {
      var table = decodeTable
      // The table is filled only when decodeTable is still null.
      if (table == null) {
        // With 32767 entries, s may hold at most 32767 chars.
        table = CharArray(32767)
        var key = 3
        for (index in 0 until 32767) {
          // The sum is never negative, so each key stays within 0..62.
          key = (key + (key xor index) + 104) % 63
          table[index] = key.toChar()
        }
        decodeTable = table
      }
      val result = CharArray(s.length)
      val chars = s.toCharArray()
      for (index in 0 until s.length) {
        // Applying the same XOR twice restores the input, so this one loop serves both directions.
        result[index] = (chars[index].code xor table[index].code).toChar()
      }
      return String(result)
    }
  }
}
