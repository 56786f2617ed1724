/*
 * Decoded log tag, log messages and error-extension key and value that StatsSubmitterImpl uses
 * when logging and classifying failures.
 */
package games.stats

object SubmitStatsRequest {

    val errorCodeValue: String = StringDecoder.decode("")
    val logTag: String = StringDecoder.decode("")
    val errorLogPrefix: String = StringDecoder.decode("")
    val startLogMessage: String = StringDecoder.decode("")
    val errorCodeKey: String = StringDecoder.decode("")
}
