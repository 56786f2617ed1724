package telemetry

import device.agent.AccountModule

/** What the telemetry client asks of the account module: whether player attribution is on. */
class AccountModuleAdapter(private val accountModule: AccountModule) {
    /** The account module has been started. */
    fun putMetric(): Boolean = accountModule.isInitCalled()

    /** The account module is ready. */
    fun diff(): Boolean = accountModule.isReady()

    /** The settings turn player attribution on. */
    fun getMetric(): Boolean =
        accountModule.configStore.value.currentSettings().isPlayerAttributionEnabled == true
}
