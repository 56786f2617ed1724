package u2

import app.client.ClientRequest
import app.http.HttpConnection

/** Releases what one MSL exchange held: its connection. */
object ResourceCleaner {
    @JvmStatic
    fun release(request: ClientRequest) {
        (request.request as? HttpConnection)?.connection?.disconnect()
    }
}
