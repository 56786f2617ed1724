package device.agent

import com.netflix.mediaclient.service.user.AuthStateHolder
import com.netflix.mediaclient.service.user.UserSessionHolder

/** Creates, once, the signed-in user's session that [DeviceAgent.lazyAgent] holds. */
internal class FetcherHolder(private val agent: DeviceAgent) : () -> UserSessionHolder {
    override fun invoke(): UserSessionHolder = AuthStateHolder(agent)
}
