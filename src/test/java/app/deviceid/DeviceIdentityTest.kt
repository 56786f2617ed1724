package app.deviceid

import app.agent.AgentRegistry
import app.device.EsnProvider
import app.drm.DrmPropertiesLoader
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import device.agent.DeviceAgent
import device.agent.SyncTrigger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device's identity (its ESN from the Widevine DRM), as the device-auth agent makes it at the start. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdentityTest {

    @Test
    fun theDeviceKeepsOneEsnAcrossStarts() {
        SdkStart.games()
        val registry = NetflixPlatformProvider.netflixPlatform!!.agentLocator() as AgentRegistry
        val agent = registry.findAgent(DeviceAuthAgent::class.java) as DeviceAuthAgentImpl
        val started = agent.getDrmSession()
        assertFalse(started.esnString.isNullOrBlank())

        // Made again on the same device (the same Widevine device id), the ESN is the same.
        val again = EsnProvider(agent.context, agent.securityLevel, DrmPropertiesLoader().apply { verifySupport() }).populateEsn()
        assertEquals(started.esnString, again.esnString)
    }

    @Test
    fun theDeviceAgentsStartTakesItsSettingsFromAFreshStore() {
        SdkStart.games()
        val registry = NetflixPlatformProvider.netflixPlatform!!.agentLocator() as AgentRegistry
        val agent = DeviceAgent((registry.findAgent(DeviceAuthAgent::class.java) as DeviceAuthAgentImpl).clientContext, emptyList<String>())

        DeviceAgent.handleEvent(agent, SyncTrigger.StartupTrigger)
        assertEquals(agent.configStore.value.loadSettings(), agent.configStore.value.settings)
    }
}
