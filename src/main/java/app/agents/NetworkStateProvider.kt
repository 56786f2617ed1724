/*
 * Maps the device's current network kind, read from the context, to a NetworkStateResult status.
 */
package app.agents

import android.content.Context
import app.deviceid.NetworkInfoReader
import app.deviceid.NetworkKind
import app.keys.NetworkStateResult

class NetworkStateProvider(
    private val context: Context
) {

    fun getNetworkState(): NetworkStateResult {
        // Only the ALTERNATE kind maps to ALTERNATE, and every other kind gives DEFAULT.
        val status = if (NetworkInfoReader.getNetworkKind(context) == NetworkKind.ALTERNATE) GameOptionalA.ALTERNATE else GameOptionalA.DEFAULT
        return NetworkStateResult(status)
    }

    companion object
}
