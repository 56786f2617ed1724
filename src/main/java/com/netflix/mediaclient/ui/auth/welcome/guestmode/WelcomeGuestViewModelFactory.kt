/*
 * Builds a WelcomeGuestViewModel backed by a new SdkAuthRepository for a ViewModelProvider and
 * rejects any other requested class.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.mediaclient.ui.auth.SdkAuthRepository

class WelcomeGuestViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself is served
        // here too.
        if (modelClass.isAssignableFrom(WelcomeGuestViewModel::class.java)) {
            return WelcomeGuestViewModel(SdkAuthRepository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
