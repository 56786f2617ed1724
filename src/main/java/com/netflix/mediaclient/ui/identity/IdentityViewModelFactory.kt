/*
 * Builds view models for the identity screens. A request for IdentityViewModel, or for a supertype
 * of it such as ViewModel, gets a new one backed by a fresh IdentityRepositoryImpl, and any other
 * class throws.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IdentityViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(IdentityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return IdentityViewModel(IdentityRepositoryImpl()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    companion object {
        // holder of hidden strings: hands back what it is given
        @JvmStatic
        fun decodeString(s: String): String = s
    }
}
