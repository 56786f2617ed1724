/*
 * Parses a decrypted JSON payload into GameData, reading the nested appid object as an AppId.
 */
package com.netflix.nfgsdk.internal.j

import org.json.JSONObject

data class GameData(val appId: AppId, @JvmField var kmgm: String, val backtrace: String) {
    companion object {
        fun fromJson(json: JSONObject) : GameData {
            val appIdPart = json.getJSONObject("appid")
            val appId = AppId(appIdPart.getString("id"), appIdPart.getInt("version"), appIdPart.getString("key"))
            // Only kmgm is optional and defaults to an empty string; a missing appid field or
            // backtrace makes the JSON getters throw JSONException.
            return GameData(appId, json.optString("kmgm", ""), json.getString("backtrace"))
        }
    }
}
