/*
 * Names each sync cause with a decoded source string that SyncCoroutine logs.
 */
package device.agent

import unnamed.StringTable

sealed class SyncTrigger(val source: String) {

    object LoginTrigger : SyncTrigger(DeviceAgent.decodeString(""))
    object ProfileChangeTrigger : SyncTrigger(DeviceAgent.decodeString(""))
    object StartupTrigger : SyncTrigger(DeviceAgent.decodeString(StringTable.get(8473)))
}
