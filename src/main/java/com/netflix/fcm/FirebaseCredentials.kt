/*
 * Holds Firebase project settings that Gson reads by the serialized field names; only gcmSenderId
 * may be null.
 */
package com.netflix.fcm

import com.google.gson.annotations.SerializedName

data class FirebaseCredentials(
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("application_id") val applicationId: String,
    @SerializedName("project_id") val projectId: String,
    @SerializedName("gcm_sender_id") val gcmSenderId: String?,
) {
    internal companion object {
        private var counter: Int = 0
    }
}
