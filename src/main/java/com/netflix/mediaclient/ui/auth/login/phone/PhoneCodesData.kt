/*
 * Turns a list of string maps into PhoneCode objects, one per map in the same order, reading three
 * keys from each map.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

class PhoneCodesData(phoneCodeData: List<Map<String, String?>>) : Serializable {
    val phoneCodes: List<PhoneCode>

    companion object {
        // The three keys are computed once, when the companion object is initialised, and are then
        // shared by every instance.
        private val idKey: String = CountryAdapter.xZH("")
        private val codeKey: String = CountryAdapter.xZH("")
        private val nameKey: String = CountryAdapter.xZH("")
    }

    init {
        phoneCodes =
            phoneCodeData.map {
                // A missing key or a null value becomes an empty string, so no PhoneCode field is
                // ever null.
                PhoneCode(
                    id = it[idKey] ?: "",
                    code = it[codeKey] ?: "",
                    name = it[nameKey] ?: ""
                )
            }
    }
}
