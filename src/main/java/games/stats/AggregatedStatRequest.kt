/*
 * Decoded extension key, extension value and no-data message for AggregatedStatClient.
 */
package games.stats

object AggregatedStatRequest {

    val errorCodeValue: String = StringDecoder.decode("")
    val noDataMessage: String = StringDecoder.decode("")
    val errorCodeKey: String = StringDecoder.decode("")
}
