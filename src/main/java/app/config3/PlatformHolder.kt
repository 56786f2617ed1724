/*
 * Lazily builds one shared PerformanceTracker from the device agent's current settings and keeps
 * it for later lookups through getComponent. Until initialize succeeds, getComponent returns null.
 */
package app.config3

import android.content.Context
import app.agent.AgentRegistry
import com.netflix.mediaclient.service.NetflixPlatform
import device.agent.AccountModule
import device.agent.DeviceAgent
import app.trace.PerformanceTracker

object PlatformHolder {
    private var component: PerformanceTracker? = null

    fun getComponent(): PerformanceTracker? {
        return component
    }

    fun initialize(applicationContext: Context, platform: NetflixPlatform) {
        // Repeated calls are no-ops once a tracker exists. If the account agent or its QoE config
        // is missing, component stays null and the next call tries again.
        if (component == null) {
            // findAgent may return null when no AccountModule is registered, and that case is
            // checked next.
            val accountMgr = (platform.agentLocator() as AgentRegistry).findAgent(AccountModule::class.java)
            if (accountMgr != null) {
                (accountMgr as DeviceAgent)
                    .configStore
                    .value
                    .currentSettings()
                    .appQoeConfig?.let {
                        val ProfileParams = ProfileParams(
                            it.batteryTrackingSamplePercentage,
                            it.cpuTrackingSamplePercentage,
                            it.fpsPerfTrackingSamplePercentage,
                            it.memoryTrackingSamplePercentage,
                            it.navigationLevelTrackingSamplePercentage,
                            it.networkPerfTrackingSamplePercentage
                        )
                        // The tracker receives its own ArrayList copy of the shared traceSpecs
                        // list.
                        component = PerformanceTracker(applicationContext, platform, ArrayList(PerformanceTracker.traceSpecs))

                    }
            }
        }
    }
}
