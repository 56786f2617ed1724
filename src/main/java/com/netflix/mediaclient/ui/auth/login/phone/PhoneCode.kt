/*
 * Country dialing-code entry with Gson field names and Java serialization, able to render its code
 * with a leading plus sign.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PhoneCode(
    @SerializedName("id")
    val id: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String
) : Serializable {

    fun getFormattedCountryCode(): String {
        // Checks for "+" anywhere in the code, not only at the start: "44" becomes "+44", while
        // "+44" is returned unchanged.
        return if (code.contains("+")) {
            code
        } else {
            "+$code"
        }
    }
}
