/*
 * Creates a new ConfigStore from the client context's Android context on each invocation, so it
 * can be passed as a plain function value.
 */
package device.agent

import com.netflix.nfgsdk.internal.PlatformClientContext

internal class ServiceFactory(private val clientContext: PlatformClientContext) : () -> ConfigStore {
    override fun invoke(): ConfigStore {
        return ConfigStore(clientContext.context)
    }

    companion object {
        private lateinit var nullCheckMessage: String

        init {
            initStrings(false)
        }

        /**
         * Fills the stored message through DeviceAgent decoding when the companion loads.
         */
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            nullCheckMessage = DeviceAgent.decodeString("")
        }
    }

}
