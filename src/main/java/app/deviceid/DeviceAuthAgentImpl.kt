/*
 * Sets up the device's DRM session and stores the device ID and SSO token in the shared
 * NgpStoreApi store. performInit first sets drmAvailable from a saved preference and checks
 * MediaDrm support. If a device ID is already known, or config disables device ID tokens, it opens
 * the DRM session directly. Otherwise it starts an asynchronous read of the device ID store and
 * hands the result to DeviceIdStoreCallback. openDrmSession builds the session through EsnProvider
 * and then starts provisioning. A failure at any stage is reported to errorListener and turned
 * into a status through updateStatus.
 */
package app.deviceid

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.util.DiscoveryMenuComposable
import com.netflix.mediaclient.util.DeviceInfo2
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.mediaclient.util.StringDecoder
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import app.agent.AgentRegistry
import app.agent.BaseAgent
import app.drm.DrmPropertiesLoader
import app.drm.DeviceAuthManager
import app.drm.StatusCallback
import app.lifecycle.ErrorStatus
import app.lifecycle.StatusCodes
import app.lifecycle.ErrorType2
import app.store.AccessCompanion
import device.agent.AccountModule
import device.agent.DeviceAgent
import app.graphql4.SsoSettings
import app.device.DeviceEsnGenerator
import app.device.EsnProvider
import app.telemetry.CrashReporter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * Implementation of {@link com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent}
 */

class DeviceAuthAgentImpl(
    clientContext: PlatformClientContext,
    listenerList: List<*>,
    private val errorListener: StatusCallback,
    override val coroutineContext: CoroutineContext,
) : BaseAgent(clientContext, listenerList), DeviceAuthAgent {
    /**
     * Stays null until saveDeviceId or other code in this package sets it; performInit and
     * saveSsoToken branch on whether it is null.
     */
    override var deviceId: String? = null
        internal set
    /**
     * Assigned only by openDrmSession, so calling getDrmSession before a successful open throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var drmSession: DeviceEsnGenerator
    /**
     * Backs isDrmAvailable; performInit sets it from lastCheckResult.
     */
    internal var drmAvailable = false
    private val mediaDrmHelper: DrmPropertiesLoader
    /**
     * Boolean that performInit reads from preferences before it calls PrefsHelper.clear.
     */
    internal var lastCheckResult = false

    init {
        DiscoveryMenuComposable.checkState()
        mediaDrmHelper = DrmPropertiesLoader()
        Log.error(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * Lazy, so NgpStoreApi.getInstance runs only on the first save or store read, not when the
     * agent is built.
     */
    internal val storeApi: NgpStoreApi by lazy {
       NgpStoreApi.getInstance()
    }

    override val agentName: String = StringDecoder.decode("")
    override fun getDrmSession(): DeviceEsnGenerator {
        return drmSession
    }

    /**
     * Updates the in-memory ID, clears AccessCompanion.appIdentifier, and writes a blob stamped
     * with the current wall-clock time and this app's package name as writer; the log line shows
     * both the old and the new ID.
     */
    override fun saveDeviceId(deviceId: String) {
        Log.info(
            StringDecoder.decode(""),
            StringDecoder.decode("") + this.deviceId + StringDecoder.decode("") + deviceId
        )
        this.deviceId = deviceId
        AccessCompanion.appIdentifier = null
        val store = storeApi
        val blob = NgpStoreApi.NgpDeviceIdStoreBlob()
        blob.deviceIdToken = deviceId
        blob.creationTimeInMs = System.currentTimeMillis()
        blob.writer = context.packageName
        store.writeDeviceIdStore(blob)
    }

    /**
     * The token is written only if SSO isn't disabled in the account config and a device ID is
     * already set; a missing config agent or a null androidSdkConfig counts as not disabled,
     * because `== true` is false for null.
     */
    override fun saveSsoToken(ssoToken: String) {
        val configurationAgent =
            (getLocator() as AgentRegistry).findAgent(AccountModule::class.java) as DeviceAgent?
        if (configurationAgent != null) {
            val ssoSettings: SsoSettings? =
                configurationAgent.configStore.value.currentSettings().androidSdkConfig
            if (ssoSettings?.isSsoDisabled == true) {
                Log.info(StringDecoder.decode(""), logPrefix + StringDecoder.decode(""))
                return
            }
        }
        // A token that arrives before any device ID is dropped and reported to CrashReporter as a
        // Throwable instead of being thrown.
        if (deviceId == null) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
            val message = StringDecoder.decode("")
            Log.errorFormatted(StringDecoder.decode(""), StringDecoder.decode(""), message)
            CrashReporter.reportException(Throwable(message))
            return
        }
        Log.info(StringDecoder.decode(""), StringDecoder.decode(""))
        val store = storeApi
        val blob = NgpStoreApi.NgpSsoStoreBlob()
        blob.creationTimeInMs = System.currentTimeMillis()
        blob.ssoToken = ssoToken
        blob.writer = context.packageName
        store.writeSsoStore(blob)
    }

    override val isDrmAvailable: Boolean
        get() = drmAvailable
    /**
     * The first matching check wins, so order matters: a device with no display gets 7 even if it
     * is also a tablet, and one that matches no check gets 2.
     */
    override val securityLevel: Int
        get() {
            val context = context
            return when {
                DeviceInfo2.isDisplayMissing(context) -> 7
                DeviceInfo2.isTelevisionMode(context) -> 5
                DeviceInfo2.hasDeclaredFeature(context) -> 6
                DeviceInfo2.isKnownTvModel(context) -> 8
                DeviceInfo2.isTablet(context) -> 3
                else -> 2
            }
        }

    /**
     * Returns null on success and a status on failure, without calling updateStatus itself, so the
     * caller must apply it. MediaDrmStateException is caught before Throwable so that it maps to
     * its own status.
     */
    fun openDrmSession(): ErrorType2? {
        try {
            // elapsedRealtime is monotonic, so the logged duration isn't skewed by wall-clock
            // changes.
            val start = SystemClock.elapsedRealtime()
            drmSession = EsnProvider(context, securityLevel, mediaDrmHelper).populateEsn()
            val stop = SystemClock.elapsedRealtime()
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""), stop - start)
        } catch (e: MediaDrm.MediaDrmStateException) {
            Log.errorFormat(StringDecoder.decode(""), e, StringDecoder.decode(""))
            errorListener.reportError(StatusCode.MEDIA_DRM_STATE_ERROR, e)
            return StatusCodes.MEDIA_DRM_STATE_FAILURE
        } catch (t: Throwable) {
            errorListener.reportError(StatusCode.DRM_ERROR, t)
            return StatusCodes.DRM_SESSION_FAILURE
        }
        // Runs only after populateEsn has assigned drmSession. requestProvisioning reports an
        // UnsupportedSchemeException through updateStatus itself, so this method still returns
        // null in that case.
        requestProvisioning()
        return null
    }

    /**
     * Hands provisioning to DeviceAuthManager along with the activity tracker, this agent and
     * errorListener; SessionStartCallback gets the wall-clock start time. An
     * UnsupportedSchemeException becomes PROVISIONING_FAILURE: it is logged as a config
     * ErrorOccurred event carrying the code's numeric value, name and stack trace, then applied
     * with updateStatus.
     */
    fun requestProvisioning() {
        try {
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            val start = System.currentTimeMillis()
            context
            DeviceAuthManager.start(
                (getLocator() as AgentRegistry).getActivityTracker(),
                this,
                errorListener,
                SessionStartCallback(start, this)
            )
        } catch (e: UnsupportedSchemeException) {
            Log.errorFormat(StringDecoder.decode(""), e, StringDecoder.decode(""))
            val result: ErrorStatus = StatusCodes.PROVISIONING_FAILURE
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""), result.code())
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null, ErrorType.config,
                    ErrorDetails(
                        result.code().value.toString(), result.code().name,
                        null, Log.stackTraceOf(e), null
                    ), null
                )
            )
            updateStatus(result)
        }
    }

    /**
     * Returns quietly when verifySupport succeeds. Otherwise each exception type maps to its own
     * StatusCode for errorListener and its own status for updateStatus. The specific DRM
     * exceptions and IllegalStateException are caught before Throwable, which yields
     * MEDIA_DRM_INIT_FAILURE. Every exception is caught here, so performInit carries on even after
     * a failure.
     */
    fun initMediaDrm() {
        // Every catch branch assigns result, so updateStatus never reads it uninitialised.
        lateinit var result: ErrorType2
        try {
            val start = SystemClock.elapsedRealtime()
            mediaDrmHelper.verifySupport()
            val stop = SystemClock.elapsedRealtime()
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""), stop - start)
            return
        } catch (e: UnsupportedSchemeException) {
            Log.errorFormat(StringDecoder.decode(""), e, StringDecoder.decode(""))
            errorListener.reportError(StatusCode.UNSUPPORTED_DRM_SCHEME, e)
            result = StatusCodes.UNSUPPORTED_SCHEME_FAILURE
        } catch (e: WidevineNotSupportedException) {
            Log.warnFormat(StringDecoder.decode(""), StringDecoder.decode(""), e)
            // This case and the bad-state case below pass a null cause to errorListener, unlike
            // the other branches.
            errorListener.reportError(StatusCode.WIDEVINE_NOT_SUPPORTED, null)
            result = StatusCodes.WIDEVINE_NOT_SUPPORTED
        } catch (e: WidevinePluginBadStateException) {
            Log.warnFormat(StringDecoder.decode(""), StringDecoder.decode(""), e)
            errorListener.reportError(StatusCode.WIDEVINE_PLUGIN_BAD_STATE, null)
            result = StatusCodes.WIDEVINE_PLUGIN_BAD_STATE
        } catch (e: IllegalStateException) {
            Log.errorFormat(StringDecoder.decode(""), e, StringDecoder.decode(""))
            errorListener.reportError(StatusCode.MEDIA_DRM_STATE_ERROR, e)
            result = StatusCodes.MEDIA_DRM_STATE_FAILURE
        } catch (t: Throwable) {
            Log.errorFormat(StringDecoder.decode(""), t, StringDecoder.decode(""))
            errorListener.reportError(StatusCode.DRM_ERROR, t)
            result = StatusCodes.MEDIA_DRM_INIT_FAILURE
        }
        updateStatus(result)
    }

    override fun performInit() {
        // Read before the PrefsHelper.clear call below, so the stored value is captured first.
        lastCheckResult = PrefsHelper.getBoolean(context, StringDecoder.decode(""))
        Log.debug(StringDecoder.decode(""), StringDecoder.decode("") + lastCheckResult)
        drmAvailable = lastCheckResult

        PrefsHelper.clear(context, StringDecoder.decode(""))

        initMediaDrm()

        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))

        // With no device ID, this branch either opens the DRM session at once, when config
        // disables device ID tokens, or starts the async store read. In both cases it yields null.
        // With a known ID, openDrmSession's result is used directly.
        val errorFailure: ErrorType2? = if (deviceId == null) {
            Log.info(StringDecoder.decode(""), logPrefix + StringDecoder.decode(""))
            val configurationAgent =
                (getLocator() as AgentRegistry).findAgent(AccountModule::class.java) as DeviceAgent?
            if (configurationAgent != null) {
                val settings: SsoSettings? =
                    configurationAgent.configStore.value.currentSettings()
                        .androidSdkConfig
                if (settings?.isDeviceIdTokenDisabled == true) {
                    Log.info(StringDecoder.decode(""), logPrefix + StringDecoder.decode(""))
                    val failure = openDrmSession()
                    // This branch yields null to the check below, so a failure from openDrmSession
                    // has to be applied here.
                    if (failure != null) {
                        updateStatus(failure)
                    }
                } else {
                    // Runs in a coroutine on coroutineContext, so performInit returns before the
                    // read completes; DeviceIdStoreCallback receives the read's start time in
                    // milliseconds.
                    launch {
                        storeApi.readDeviceIdStore(DeviceIdStoreCallback2(DeviceIdStoreCallback(System.currentTimeMillis(), this@DeviceAuthAgentImpl)))
                    }
                }
            } else {
                // Same read as above, used when no AccountModule agent is registered.
                launch {
                    storeApi.readDeviceIdStore(DeviceIdStoreCallback2(DeviceIdStoreCallback(System.currentTimeMillis(), this@DeviceAuthAgentImpl)))
                }
            }
            null // Errors are reported above or by the async operation.
        } else {
            openDrmSession()
        }

        // Only the known-device-ID branch can reach this check with a non-null status.
        if (errorFailure != null) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode("") + errorFailure)
            updateStatus(errorFailure)
        }
    }

    override fun reset() {
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
        private val logPrefix: String = StringDecoder.decode("")
    }
}
