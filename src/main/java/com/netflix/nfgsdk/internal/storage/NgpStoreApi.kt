/*
 * Persists each blob type as Gson JSON in a private SharedPreferences file named ngp_store. Each
 * blob is keyed by its class's simple name, so every type holds only its latest write. Writes use
 * apply(), which returns before the data reaches disk. Reads run one at a time on a single-thread
 * executor: each read parses the JSON, asks the listener's isResponseValid about it, then calls
 * onNgpStoreReadDone on that thread. createNgpStoreApi must run before getInstance.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.Context
import app.agent.AgentLocator
import com.google.gson.Gson
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.Executors

/**
 * The store the SDK shares between its games: device id, SSO token, shared sign-out and the
 * profiles' feature flags, each kept as a blob stamped with its writer and time. Reads report on
 * a worker thread; a blob the listener finds invalid is reported as null.
 */
class NgpStoreApi private constructor(context: Context) {

    open class StoreBlob {
        var creationTimeInMs: Long = 0
        var writer: String? = null
    }

    class NgpDeviceIdStoreBlob : StoreBlob() {
        var deviceIdToken: String? = null
    }

    class NgpSsoStoreBlob : StoreBlob() {
        var ssoToken: String? = null
    }

    class LogoutStoreBlob : StoreBlob() {
        var sharedSignOutTime: Long = 0
    }

    class ProfileFeatureFlags {
        var profileGuid: String? = null
        var autoHandleToolTipShown: Boolean = false
    }

    class FeatureFlagsBlob : StoreBlob() {
        /**
         * Stays null when the stored JSON has no flags entry, so readers must handle a null list.
         */
        var flags: MutableList<ProfileFeatureFlags>? = null
    }

    interface NgpStoreReadListener<T> {
        fun isResponseValid(blob: T?): Boolean

        fun onNgpStoreReadDone(blob: T?)
    }

    private val prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * The key comes from the runtime class. For example, an NgpSsoStoreBlob is stored under
     * NgpSsoStoreBlob, the same key read() takes from NgpSsoStoreBlob::class.java. Renaming a blob
     * class therefore makes its stored data unreachable.
     */
    private fun write(blob: StoreBlob) {
        prefs.edit().putString(blob.javaClass.simpleName, gson.toJson(blob)).apply()
    }

    private fun <T> read(type: Class<T>, listener: NgpStoreReadListener<T>) {
        executor.execute {
            // A missing key gives null without calling Gson. The listener is still asked whether
            // that null is valid, and onNgpStoreReadDone receives null either way.
            val blob = prefs.getString(type.simpleName, null)?.let { gson.fromJson(it, type) }
            listener.onNgpStoreReadDone(if (listener.isResponseValid(blob)) blob else null)
        }
    }

    fun writeDeviceIdStore(blob: NgpDeviceIdStoreBlob) = write(blob)

    fun writeSsoStore(blob: NgpSsoStoreBlob) = write(blob)

    fun writeLogoutStore(blob: LogoutStoreBlob) = write(blob)

    fun writeFeatureFlagsStore(blob: FeatureFlagsBlob) = write(blob)

    fun readDeviceIdStore(listener: NgpStoreReadListener<NgpDeviceIdStoreBlob>) =
        read(NgpDeviceIdStoreBlob::class.java, listener)

    /**
     * The cast only changes the listener's generic view, so it gets an NgpSsoStoreBlob or null
     * just as the other reads deliver theirs.
     */
    fun readSsoStore(listener: NgpStoreReadListener<NgpSsoStoreBlob?>) =
        read(NgpSsoStoreBlob::class.java, listener as NgpStoreReadListener<NgpSsoStoreBlob>)

    fun readLogoutStore(listener: NgpStoreReadListener<LogoutStoreBlob>) =
        read(LogoutStoreBlob::class.java, listener)

    fun readFeatureFlagsStore(listener: NgpStoreReadListener<FeatureFlagsBlob>) =
        read(FeatureFlagsBlob::class.java, listener)

    companion object {
        private const val STORE_NAME = "ngp_store"
        // Only touched inside the two @Synchronized companion methods, which share one lock, so
        // creation and lookup do not race.
        private var instance: NgpStoreApi? = null

        // Creates the store on the first call only. Later calls return that first instance,
        // whatever context they pass.
        @JvmStatic
        @Synchronized
        fun createNgpStoreApi(context: PlatformClientContext, locator: AgentLocator): NgpStoreApi =
            instance ?: NgpStoreApi(context.getContext()).also { instance = it }

        // The !! throws a NullPointerException if createNgpStoreApi has not been called yet.
        @JvmStatic
        @Synchronized
        fun getInstance(): NgpStoreApi = instance!!
    }
}
