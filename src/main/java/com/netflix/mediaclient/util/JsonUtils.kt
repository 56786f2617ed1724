package com.netflix.mediaclient.util

import com.google.gson.Gson
import org.json.JSONObject

/** Reads of JSON fields that tolerate a missing object, a missing key and a JSON null. */
object JsonUtils {
    @JvmStatic val gson: Gson = Gson()

    @JvmStatic fun gson(): Gson = gson

    private fun JSONObject?.present(key: String) = this != null && has(key) && !isNull(key)

    @JvmStatic fun getString(json: JSONObject?, key: String, defaultValue: String?): String? =
        if (json.present(key)) json!!.optString(key, defaultValue) else defaultValue

    /** False when the field is missing. */
    @JvmStatic fun getBoolean(json: JSONObject?, key: String): Boolean = json.present(key) && json!!.optBoolean(key)

    /** Zero when the field is missing. */
    @JvmStatic fun getInt(json: JSONObject?, key: String): Int = if (json.present(key)) json!!.optInt(key) else 0

    @JvmStatic fun getJSONObject(json: JSONObject?, key: String): JSONObject? = if (json.present(key)) json!!.optJSONObject(key) else null
}
