package app.cloudsync

import android.content.Context
import app.accountstatus.AccountStatusFetcher
import app.accountstatus.HandleState
import app.auth.GameSessionController
import app.auth.ProfileSource
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesEnd
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesError
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError
import com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest.Result
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.text.StringDecoder
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class AutoHandleManager(val context: Context) : AutoHandleAgent {
    lateinit var profile: ProfileSource
    lateinit var userAgent: UserAgent
    lateinit var historyStore: HandleHistory
    /**
     * Null until initialize registers a listener; once it is set, later initialize calls skip
     * registering another.
     */
    var listener: UserProfileListener? = null
    /**
     * Holds at most one entry per profile guid, because updateProfileFlags reuses an existing
     * match. The list becomes the flags of the blob that suggestHandleTooltipShown writes.
     */
    var profileFlags: MutableList<NgpStoreApi.ProfileFeatureFlags> = ArrayList()
    val mutex = Mutex()

    companion object {
        const val INIT_FLAG = 0
        // Key table cache, built on the first xorText call and reused by every later call.
        var xorKeys: CharArray? = null

        // Decodes an obfuscated string with a lazily generated XOR key table.
        @JvmStatic
        fun xorText(input: String): String {
            // The table is built only while xorKeys is null and has Short.MAX_VALUE entries, so it
            // covers inputs of up to 32767 characters.
            val keys = xorKeys ?: CharArray(Short.MAX_VALUE.toInt()).also {
                var x = 3
                for (i in 0 until Short.MAX_VALUE.toInt()) {
                    x = (x + (x xor i) + 43) % 63
                    it[i] = x.toChar()
                }
                xorKeys = it
            }
            val result = CharArray(input.length)
            val inputChars = input.toCharArray()
            for (i in input.indices) {
                // result starts zero-filled, so the addition just stores the input code XORed with
                // the key at the same index. Applying the function twice returns the original
                // text.
                result[i] = result[i] + (inputChars[i].code xor keys[i].code)
            }
            return String(result)
        }

        @JvmStatic
        fun countStoredHandles(manager: AutoHandleManager): Int =
            listOf(xorText(StringDecoder.decode(8478)), xorText(""))
                .count { PrefsHelper.getString(manager.context, it, null) != null }

        @JvmStatic
        fun storeFirstFreeHandle(manager: AutoHandleManager, handle: String) {
            val slots = listOf(xorText(StringDecoder.decode(8478)), xorText(""))
            // Slots are tried in list order and the handle goes into the first empty one. If both
            // are filled, the handle is dropped and only a debug line is written.
            for (slot in slots) {
                if (PrefsHelper.getString(manager.context, slot, null) == null) {
                    PrefsHelper.putString(manager.context, slot, handle)
                    return
                }
            }
            Log.debug(xorText(""), xorText(""))
        }

        @JvmStatic
        fun reportFetchResult(manager: AutoHandleManager, handleState: HandleState, isManager: Boolean, traceId: String) {
            // A success with a null handle logs nothing. A success with a handle logs the end
            // event, and manager calls skip adding it to the history.
            if (handleState.status == FetchStatus.SUCCESS) {
                if (handleState.handle != null) {
                    val handles = arrayOf(handleState.handle)
                    // initialize assigns a GameSessionController to profile, which this cast
                    // relies on to read the session id.
                    val sessionId = (manager.profile as GameSessionController).getSessionId()
                    val event = FetchPlayerAutoGenHandlesEnd(
                        handles,
                        isManager,
                        null,
                        false,
                        0L,
                        null,
                        null,
                        traceId,
                        sessionId
                    )
                    Logger.logEvent(event)
                }
                if (!isManager && handleState.handle != null) {
                    // Stores the handle in the history and logs a serve event through
                    // addSuggestedHandle.
                    manager.addSuggestedHandle(handleState.handle!!)
                }
            } else {
                val errorType = ErrorType.identity
                val message = handleState.errorDescription
                // The status enum name becomes the error code, so each failure status is reported
                // under its own name.
                val code = handleState.status.name
                val details = ErrorDetails(
                    message,
                    code,
                    false,
                    xorText(StringDecoder.decode(8479)),
                    arrayOf<String>()
                )
                val sessionId = (manager.profile as GameSessionController).getSessionId()
                val event = FetchPlayerAutoGenHandlesError(
                    0L,
                    null,
                    traceId,
                    errorType,
                    details,
                    sessionId
                )
                Logger.logEvent(event)
            }
        }
    }

    suspend fun initialize(userAgent: UserAgent, profile: GameSessionController) {
        this.userAgent = userAgent
        this.profile = profile
        userAgent.currentProfileGuid?.let {
            // Makes sure the current profile has a flags entry without marking its tooltip as
            // shown.
            updateProfileFlags(it, false)
        }
        // Built after profile is assigned, because HandleHistory reads it when logging a parse
        // failure. Built before requestHandleIfNeeded starts background work.
        historyStore = HandleHistory(context, profile)
        if (userAgent.isUserLoggedIn) {
            requestHandleIfNeeded(userAgent, xorText(""))
        }
        // Guards against registering duplicate listeners when initialize runs more than once.
        if (listener == null) {
            val isLoggedIn = userAgent.isUserLoggedIn
            val message = StringBuilder(xorText("")).append(isLoggedIn).toString()
            Log.debug(xorText(""), message)
            val listener = UserProfileListener(this, userAgent)
            userAgent.addListener(listener)
            this.listener = listener
        } else {
            Log.debug(xorText(""), xorText(""))
        }
        loadFeatureFlags()
    }

    fun requestHandleIfNeeded(userAgent: UserAgent, traceId: String) {
        val profiles = userAgent.allProfiles
        if (profiles != null) {
            // Work is needed only if some profile is not a kids profile, has no full handle, and
            // has a configuration that requires one. For example, with one kids profile and one
            // adult profile that already has a handle, this is false and the method returns early.
            val needsHandle = profiles.any { profile ->
                !profile.isKidsProfile &&
                        profile.fullHandle == null &&
                        profile.handleConfiguration?.isHandleRequired == true
            }
            if (!needsHandle) {
                Log.debug(xorText(""), xorText(""))
                return
            }
        }
        // A null profile list skips the check and always launches the refresh. Exceptions from the
        // refresh go to LoggingExceptionHandler.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(
            LoggingExceptionHandler(CoroutineExceptionHandler.Key)
        ) { ProfileSlotRefresher(this@AutoHandleManager, userAgent, traceId).refreshProfiles() }
    }

    fun loadFeatureFlags() {
        val listener = FeatureFlagsListener(this)
        val platform = NetflixPlatformProvider.getNetflixPlatform()
        val storeApi = platform?.agentManager?.storeApi
        // Does nothing when the platform or its store API is null. Any flags that are read arrive
        // later through FeatureFlagsListener.
        storeApi?.readFeatureFlagsStore(listener)
    }

    override fun onHandleSaved(result: Result) {
        // Only AVAILABLE counts as a save. Every other status logs an error event and leaves the
        // history intact.
        if (result.status == HandleAvailabilityStatus.AVAILABLE) {
            var label = result.handle?.fullHandle
            if (label == null) label = xorText("")
            val history = historyStore
            val label2 = label
            // toTypedArray copies the list, so the event keeps the cached handles after the clear
            // at 198.
            val cached = history.handles.toTypedArray()
            val sessionId = (profile as GameSessionController).getSessionId()
            val event = SavePlayerHandleEnd(
                label2,
                cached,
                null,
                false,
                0L,
                null,
                null,
                null,
                sessionId
            )
            Logger.logEvent(event)
            // The history is cleared both in memory and in its preference entry, so a restart does
            // not restore handles that were already reported.
            history.handles.clear()
            PrefsHelper.putString(history.context, xorText(""), null)
        } else {
            val errorType = ErrorType.identity
            val description = result.errorDescription.toString()
            val status = result.status.name
            val failure = ErrorDetails(
                description,
                status,
                false,
                xorText(StringDecoder.decode(8479)),
                arrayOf<String>()
            )
            val sessionId = (profile as GameSessionController).getSessionId()
            val event = SavePlayerHandleError(
                0L,
                null,
                null,
                errorType,
                failure,
                sessionId
            )
            Logger.logEvent(event)
        }
    }

    fun addSuggestedHandle(handle: String) {
        val history = historyStore
        // A blank handle is not stored but is still logged as served. Duplicates are kept, and the
        // whole list is serialised again each time, for example ["a","b"].
        if (!handle.isBlank()) {
            history.handles.add(handle)
            val json = JsonUtils.gson.toJson(history.handles)
            PrefsHelper.putString(history.context, xorText(""), json)
            Log.debug(xorText(""), xorText("") + json)
        }
        val sessionId = (profile as GameSessionController).getSessionId()
        val event = ServePlayerAutoGenHandle(handle, sessionId)
        Logger.logEvent(event)
    }

    fun updateProfileFlags(guid: String, tooltipShown: Boolean) {
        // Finds or creates the entry for the guid. A true tooltipShown only sets the flag, and a
        // false one never clears it. Calling (g, false) and then (g, true) leaves one entry with
        // the flag set.
        var flags = profileFlags.firstOrNull { it.profileGuid == guid }
        if (flags == null) {
            flags = NgpStoreApi.ProfileFeatureFlags().apply {
                this.profileGuid = guid
                this.autoHandleToolTipShown = false
            }
            profileFlags.add(flags)
        }
        if (tooltipShown) {
            flags.autoHandleToolTipShown = true
        }
        Log.debug(xorText(""), xorText("") + profileFlags)
    }

    override suspend fun fetchSuggestedHandle(): HandleState? {
        Log.debug(xorText(""), xorText(""))
        // Each call gets a new trace id, which is shared by the fetcher and BlobFetchContinuation
        // for event correlation.
        val traceId = UUID.randomUUID().toString()
        val fetcher = AccountStatusFetcher(userAgent, false, traceId)
        val scope = CoroutineScope(Dispatchers.IO)
        // The caller stays suspended until BlobFetchContinuation resumes the continuation from the
        // IO coroutine.
        return suspendCoroutine {
            scope.launch(
                LoggingExceptionHandler(CoroutineExceptionHandler.Key)
            ) { BlobFetchContinuation(fetcher, this@AutoHandleManager, traceId, it).fetchSlot() }
        }
    }

    override fun suggestHandleTooltipShown() {
        Log.debug(xorText(""), xorText(""))
        // Does nothing without a current profile guid. If the store API is missing, the flag is
        // updated only in memory.
        userAgent.currentProfileGuid?.let { guid ->
            updateProfileFlags(guid, true)
            val storeApi = NetflixPlatformProvider.getNetflixPlatform()
                ?.agentManager
                ?.storeApi
            storeApi?.let { api ->
                Log.debug(xorText(""), xorText("") + profileFlags)
                // The blob carries every profile's flags, stamped with the current time and this
                // app's package name as writer.
                val blob = NgpStoreApi.FeatureFlagsBlob()
                blob.creationTimeInMs = System.currentTimeMillis()
                blob.flags = profileFlags
                blob.writer = context.packageName
                api.writeFeatureFlagsStore(blob)
            }
        }
    }

    override suspend fun usePrefetchedSuggestedHandle(): HandleState {
        var handle: String? = null
        val slots = listOf(xorText(StringDecoder.decode(8478)), xorText(""))
        for (slot in slots) {
            val stored = PrefsHelper.getString(context, slot, null)
            // handle is overwritten on each pass, so it stays non-null only when the break fires
            // on a filled slot.
            handle = stored
            if (stored != null) {
                // The slot is emptied as the handle is taken, so each prefetched handle is served
                // only once.
                PrefsHelper.putString(context, slot, null)
                break
            }
        }
        if (handle != null) {
            addSuggestedHandle(handle)
            // A cached handle is returned at once as SUCCESS, without any network fetch.
            return HandleState(FetchStatus.SUCCESS, handle, 0)
        }
        Log.debug(xorText(""), xorText(""))
        val traceId = UUID.randomUUID().toString()
        val fetcher = AccountStatusFetcher(userAgent, false, traceId)
        val scope = CoroutineScope(Dispatchers.IO)
        // With both slots empty, the handle is fetched through fetchProfile, and the caller
        // suspends until that resumes it.
        return suspendCoroutine {
            scope.launch(
                LoggingExceptionHandler(CoroutineExceptionHandler.Key)
            ) { fetchProfile(fetcher, this@AutoHandleManager, traceId, it) }
        }
    }
}
