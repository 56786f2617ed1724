/*
 * Runs as an agent on the shared registry. At init it starts a background startup sync of the
 * configuration, looks up the UserAgent, attaches one login listener and reports OK. ConfigStore
 * is created lazily through configStore, and handleEvent refreshes the two ngp fields of its
 * cached settings from preferences on startup and login triggers. The companion also XOR-decodes
 * strings against a generated key table. It builds a ReviewInput describing the device and build,
 * falling back to all-absent fields if any step throws.
 */
package device.agent

import android.os.Build
import app.agent.AgentRegistry
import app.agent.BaseAgent
import app.graphql.ReviewInput
import app.lifecycle.StatusCodes
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.mediaclient.util.StringLookup
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceAgent(deviceService: PlatformClientContext, list: List<*>) :
    BaseAgent(deviceService, list), AccountModule {

    /**
     * Set in performInit; reading it before then throws.
     */
    lateinit var userAgent: UserAgent

    /**
     * Non-null once a listener is registered, which keeps a repeated performInit from adding a
     * second one.
     */
    var userListener: LoginStatusListener? = null

    override val agentName: String = decodeString("")

    /**
     * Created from FetcherHolder(this) only when first read.
     */
    val lazyAgent = lazy(FetcherHolder(this))

    override val configStore: Lazy<ConfigStore> = lazy(ServiceFactory(deviceService))

    override fun performInit() {
        val trigger = SyncTrigger.StartupTrigger
        // The startup sync runs on the IO dispatcher and is not awaited, so updateStatus(OK) below
        // can run before settings are loaded.
        val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            handleEvent(this@DeviceAgent, trigger)
        }
        val registry = locator as AgentRegistry
        // The !! throws if the registry has no UserAgent, which stops init before the status
        // update.
        userAgent = registry.findAgent(UserAgent::class.java)!!
        if (userListener != null) {
            Log.d(decodeString(""), decodeString(""))
        } else {
            Log.d(decodeString(""), decodeString("") + userAgent.isUserLoggedIn)
            val listener = LoginStatusListener(this)
            userListener = listener
            userAgent.addListener(listener)
        }
        updateStatus(StatusCodes.OK)
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Builds the key table on first use, then XORs each character with it.
        @JvmStatic
        fun decodeString(input: String): String {
            if (keyTable == null) {
                // Each entry is (previous + (previous xor index) + 69) % 63 of a positive sum, so
                // every key char lies in 0..62; the table is filled once and then reused.
                val table = CharArray(32767)
                keyTable = table
                var seed = 3
                for (index in 0 until 32767) {
                    seed = (seed + (seed xor index) + 69) % 63
                    table[index] = seed.toChar()
                }
            }
            val table: CharArray = keyTable!!
            val result = CharArray(input.length)
            val chars: CharArray = input.toCharArray()
            for (index in input.indices) {
                // result starts as zero chars, so this stores chars[i] xor table[i]. Because the
                // key depends only on the position, decoding the output again returns the input,
                // and an empty input gives an empty string.
                result[index] = (result[index].code + (chars[index].code xor table[index].code)).toChar()
            }
            return String(result)
        }

        @JvmStatic
        fun buildDeviceInfo(deviceAgent: DeviceAgent): ReviewInput {
            try {
                val versionCode = Optional.presentIfNotNull(
                    DeviceInfo.getVersionCode(deviceAgent.context).toInt()
                )
                // presentIfNotNull turns null into Optional.Absent, so each field is present or
                // absent on its own.
                val manufacturer = Optional.presentIfNotNull(Build.MANUFACTURER.trim())
                val model = Optional.presentIfNotNull(Build.MODEL.trim())
                val sdkVersion = Optional.presentIfNotNull(Build.VERSION.SDK_INT)
                val firstLookup = Optional.presentIfNotNull(StringLookup.lookup(decodeString("")))
                val secondLookup = Optional.presentIfNotNull(StringLookup.lookup(decodeString("")))
                val deviceAuthAgent =
                    (deviceAgent.locator as AgentRegistry).findAgent(DeviceAuthAgent::class.java) as DeviceAuthAgent?
                val deviceCode = deviceAuthAgent?.securityLevel
                // Zero is treated like null: a security level of 0 gives Absent, while 3 gives the
                // present value "3".
                val deviceCodeText = if (deviceCode != null && deviceCode != 0) {
                    deviceCode.toString()
                } else {
                    null
                }
                val deviceCodeValue = Optional.presentIfNotNull(deviceCodeText)
                val identifier = Optional.presentIfNotNull(deviceAuthAgent?.deviceId)
                return ReviewInput(
                    versionCode, manufacturer, model, sdkVersion,
                    firstLookup, secondLookup, deviceCodeValue, identifier
                )
            } catch (e: Exception) {
                // Any exception in the steps above is logged, and the result then has all eight
                // fields Absent.
                ConfigStore.errorLogger.logError(decodeString(""), e)
                val absent = Optional.Absent
                return ReviewInput(absent, absent, absent, absent, absent, absent, absent, absent)
            }
        }

        @JvmStatic
        fun handleEvent(deviceAgent: DeviceAgent, event: SyncTrigger) {
            if (event == SyncTrigger.StartupTrigger) {
                // currentSettings loads from preferences if needed; a second load then supplies
                // the two ngp fields copied over the cached object.
                val store: ConfigStore = deviceAgent.configStore.value
                val loaded = store.loadSettings()
                store.settings = store.currentSettings().copy(
                    ngpHomeExperience = loaded.ngpHomeExperience,
                    ngpPostLoginNavigation = loaded.ngpPostLoginNavigation
                )
            } else if (event == SyncTrigger.LoginTrigger) {
                val store: ConfigStore = deviceAgent.configStore.value
                val loaded = store.loadSettings()
                // This reads settings directly, so this branch needs settings already set, for
                // example by an earlier startup event; otherwise it throws.
                store.settings = store.settings.copy(
                    ngpHomeExperience = loaded.ngpHomeExperience,
                    ngpPostLoginNavigation = loaded.ngpPostLoginNavigation
                )
            } else if (event == SyncTrigger.ProfileChangeTrigger) {
                // Only forces the lazy ConfigStore to be created; settings are left unchanged.
                deviceAgent.configStore.value
            }
        }
    }
}
