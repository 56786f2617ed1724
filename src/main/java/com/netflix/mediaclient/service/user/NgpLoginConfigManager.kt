/*
 * Loads the login configuration through a LoginConfigFetcher and passes the result to the
 * callbacks that are waiting for it. fetch creates and starts a single fetcher under the lock. The
 * fetcher reports back through a LoginConfigCallback that wraps this manager. onSuccess and
 * onFailure each take the pending callbacks under the same lock, then post the notification to the
 * main thread. loadCachedConfig returns the copy held in memory, or else parses the JSON stored in
 * preferences and keeps that copy.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.user.d.LoginConfigFetcher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.MainThreadUtils
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class NgpLoginConfigManager(@JvmField val context: Context, @JvmField val userAgent: UserAgentImpl2) {
    @JvmField
    var fetchAllowed: Boolean = true

    /**
     * Listeners waiting for a fetch result. The list is read and written only under lock, and it
     * is emptied each time a result arrives.
     */
    @JvmField
    val callbacks: ArrayList<UserAgent.NgpLoginConfigCallback> = ArrayList()

    /**
     * Guards both the callbacks list and the loader check-and-set in fetch.
     */
    @JvmField
    val lock: Any = Any()

    /**
     * Non-null once a fetch has started. fetch checks it so that it never starts a second fetcher
     * while this one is set.
     */
    @JvmField
    var loader: LoginConfigFetcher? = null

    /**
     * In-memory cache that loadCachedConfig reads first and fills from preferences.
     */
    @JvmField
    var loginConfigData: NgpLoginConfigurationQuery.Data? = null

    fun fetch() {
        synchronized(lock) {
            // The null check and the assignment happen under one lock, so two concurrent callers
            // cannot both create a fetcher. The second caller only logs.
            if (loader == null) {
                val loginConfigFetcher = LoginConfigFetcher(context, userAgent.graphQLClient, LoginConfigCallback(this))
                loader = loginConfigFetcher
                loginConfigFetcher.fetch()
                return
            }
            Log.d(LOG_TAG, ALREADY_LOADING_MESSAGE)
        }
    }

    fun onFailure(status: Status) {
        Log.d(LOG_TAG, StringBuilder(FAILURE_LOG_PREFIX).append(status).toString())
        // The callbacks are drained before the post, so any callback added after this point waits
        // for a later result instead of receiving this one.
        val listDrainCallbacks = drainCallbacks()
        // Pending callbacks are notified on the main thread.
        MainThreadUtils.mainHandler.post { notifyFailure(listDrainCallbacks, status) }
    }

    fun onSuccess(configData: NgpLoginConfigurationQuery.Data) {
        val sbAppend = StringBuilder(SUCCESS_LOG_PREFIX).append(configData.ngpLoginConfiguration).append(ITEMS_LOG_SUFFIX)
        val countries = configData.countries
        // countries?.size logs null rather than throwing when the list is absent.
        Log.d(LOG_TAG, sbAppend.append(countries?.size).toString())
        val listDrainCallbacks = drainCallbacks()
        // Pending callbacks are notified on the main thread.
        MainThreadUtils.mainHandler.post { notifySuccess(listDrainCallbacks, configData) }
    }

    // Takes all pending callbacks and clears the pending list.
    fun drainCallbacks(): ArrayList<UserAgent.NgpLoginConfigCallback> {
        // The list is copied and cleared under the lock, then returned. Callers iterate the copy
        // outside the lock, so notifications never hold lock and never race with additions to
        // callbacks.
        val arrayList = ArrayList<UserAgent.NgpLoginConfigCallback>()
        synchronized(lock) {
            arrayList.addAll(callbacks)
            callbacks.clear()
        }
        return arrayList
    }

    fun loadCachedConfig(): NgpLoginConfigurationQuery.Data? {
        val data = loginConfigData
        if (data != null) {
            Log.d(LOG_TAG, CACHED_LOG_MESSAGE)
            return data
        }
        var data2: NgpLoginConfigurationQuery.Data? = null
        // Without a cached copy in memory, the JSON stored under CONFIG_PREFS_KEY is parsed. A
        // missing entry returns null and leaves the cache untouched.
        val string2 = PrefsHelper.getString2(context, CONFIG_PREFS_KEY, null)
        if (string2 != null) {
            try {
                data2 = JsonUtils.gson.fromJson(string2, NgpLoginConfigurationQuery.Data::class.java)
            } catch (unused: Throwable) {
                // Any Throwable from Gson, such as malformed JSON, is logged, and the method then
                // returns null.
                Log.error(LOG_TAG, PARSE_ERROR_MESSAGE)
            }
            loginConfigData = data2
        }
        return data2
    }

    companion object {
        lateinit var ITEMS_LOG_SUFFIX: String
        lateinit var CONFIG_PREFS_KEY: String
        lateinit var LOG_TAG: String
        lateinit var ALREADY_LOADING_MESSAGE: String
        lateinit var SUCCESS_LOG_PREFIX: String
        lateinit var FAILURE_LOG_PREFIX: String
        lateinit var CACHED_LOG_MESSAGE: String
        lateinit var PARSE_ERROR_MESSAGE: String

        /**
         * Runs when the companion is first initialized, so every lateinit string is assigned
         * before a method reads it.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            ITEMS_LOG_SUFFIX = StringDecoder.decode("")
            CONFIG_PREFS_KEY = StringDecoder.decode("")
            LOG_TAG = StringDecoder.decode("")
            ALREADY_LOADING_MESSAGE = StringDecoder.decode("")
            SUCCESS_LOG_PREFIX = StringDecoder.decode("")
            FAILURE_LOG_PREFIX = StringDecoder.decode("")
            CACHED_LOG_MESSAGE = StringDecoder.decode("")
            PARSE_ERROR_MESSAGE = StringDecoder.decode("")
        }

        @JvmStatic
        fun notifyFailure(callbacks: List<UserAgent.NgpLoginConfigCallback>, status: Status) {
            // Callbacks run in list order. An exception thrown by one propagates and skips the
            // callbacks after it.
            val it = callbacks.iterator()
            while (it.hasNext()) {
                it.next().onLoginConfigFail(status)
            }
        }

        @JvmStatic
        fun notifySuccess(callbacks: List<UserAgent.NgpLoginConfigCallback>, configData: NgpLoginConfigurationQuery.Data) {
            val it = callbacks.iterator()
            while (it.hasNext()) {
                it.next().onLoginConfigSuccess(configData)
            }
        }
    }
}
