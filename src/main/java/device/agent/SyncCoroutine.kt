/*
 * Runs one sync pass: fetches app config over GraphQL using device info, saves it to the config
 * store, commits preferences, then hands the trigger to DeviceAgent.
 */
package device.agent

import app.graphql2.GraphQLFetcher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PrefsUtil
import graphql.client.GraphQLRepositoryImpl
import app.graphql4.AppConfig

object SyncCoroutine {
    private lateinit var resumeErrorMessage: String
    private lateinit var errorMessage: String
    private lateinit var logPrefix: String
    private lateinit var logTag: String


    suspend fun run(trigger: SyncTrigger, agent: DeviceAgent) {
        try {
            Log.debug(logTag, "$logPrefix${trigger.source}")
            val fetcher = GraphQLFetcher(
                DeviceAgent.buildDeviceInfo(agent),
                agent.getGraphQLRepository() as GraphQLRepositoryImpl
            )
            // The cast throws if the fetched value is not AppConfig, and that failure is caught
            // below like any other.
            val value: AppConfig = fetcher.fetchData() as AppConfig
            agent.configStore.value.saveSettings(value)
            PrefsUtil.commitSync(agent.context)
            DeviceAgent.handleEvent(agent, trigger)
        } catch (ex: Exception) {
            // An exception in the fetch, save, commit or event step is logged and swallowed, so
            // callers never see it and the later steps are skipped.
            ConfigStore.errorLogger.logError(errorMessage, ex)
        }
    }

    fun initStrings(reinit: Boolean) {
        if (reinit) {
            initStrings(false)
        }
        logPrefix = DeviceAgent.decodeString("")
        logTag = DeviceAgent.decodeString("")
        resumeErrorMessage = DeviceAgent.decodeString("")
        errorMessage = DeviceAgent.decodeString("")
    }

    init {
        initStrings(false)
    }
}
