/*
 * Pairs a PhoneCode with a currentLocation flag; both types are Serializable, so the pair
 * serializes as one object.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

data class PhoneCodeListWrapper(
    val phoneCode: PhoneCode,
    val currentLocation: Boolean
) : Serializable
