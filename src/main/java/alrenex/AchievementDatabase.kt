/*
 * Pairs one blob read result with the handler that receives it, and readBlob passes that stored
 * result on when a coroutine calls it. The companion fills its message field when the class loads.
 */
package alrenex

import zenvadex.BlobReadResult
import zenvadex.ReadBlobHandler

/**
 * Hands a blob read result to its handler.
 */
internal class AchievementDatabase(
  private val handler: ReadBlobHandler,
  private val result: BlobReadResult
) {

  companion object {
    init {
      initMessages(false)
    }

    private lateinit var illegalStateMessage: String

    fun initMessages(initialize: kotlin.Boolean) {
      if(initialize) {
        initMessages(initialize = false)
      }
      illegalStateMessage = decodeString(s = "")
    }
  }

  internal suspend fun readBlob() {
    handler.handleResult(result)
  }


}
