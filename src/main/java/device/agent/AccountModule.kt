package device.agent

import com.netflix.mediaclient.service.Agent

/**
 * The agent that keeps the account's settings (the app configuration) and the signed-in
 * user's session; [DeviceAgent] is the one the platform creates.
 */
interface AccountModule : Agent {
    val configStore: Lazy<ConfigStore>
}
