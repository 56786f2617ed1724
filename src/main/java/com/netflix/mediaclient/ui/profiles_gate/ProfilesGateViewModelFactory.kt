/*
 * Supplies the profile gate's view model, with a new repository instance, when a ViewModelProvider
 * asks for it; any other requested class is refused with an exception.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilesGateViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom holds for ProfilesGateViewModel or any supertype of it, so the cast to
        // T on return is valid.
        if (modelClass.isAssignableFrom(ProfilesGateViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProfilesGateViewModel(ProfilesGateRepositoryImpl()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    companion object {
        // holders of hidden strings: hand back what they are given
        @JvmStatic
        fun decodeString(s: String): String = s

        @JvmStatic
        fun xuS(s: String): String = s
    }
}
