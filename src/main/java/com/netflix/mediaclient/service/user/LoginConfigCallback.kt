/*
 * Receives the outcome of a login-configuration fetch for NgpLoginConfigManager and clears the
 * owner's loader first in both cases. On success the data is stored on the owner and saved as JSON
 * in preferences. On failure it falls back to the owner's cached config when one loads. So the
 * owner sees success whenever a cached config exists, and sees the failure status only when none
 * does.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.mediaclient.service.user.d.LoginConfigFetcher

class LoginConfigCallback(private val owner: NgpLoginConfigManager) : LoginConfigFetcher.Callback {
    companion object {
        var logTag: String = ""
        var cachedConfigMessage: String = ""
        var configPrefKey: String = ""

        init {
            initStrings(false)
        }

        /**
         * With reset true, a nested pass with false runs first and the same assignments then run
         * again, so the end state matches a call with false.
         */
        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            configPrefKey = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            cachedConfigMessage = StringDecoder.decode("")
        }
    }

    override fun onFailure(res: Status) {
        owner.loader = null
        val cachedData = owner.loadCachedConfig()
        if (cachedData == null) {
            owner.onFailure(res)
        } else {
            Log.info(logTag, cachedConfigMessage)
            owner.onSuccess(cachedData)
        }
    }

    override fun onSuccess(response: NgpLoginConfigurationQuery.Data) {
        owner.loader = null
        owner.loginConfigData = response
        val context = owner.context
        val configPrefKey = LoginConfigCallback.configPrefKey
        val loginConfigJson = JsonUtils.gson.toJson(response)
        PrefsHelper.putString(context, configPrefKey, loginConfigJson)
        owner.onSuccess(response)
    }
}
