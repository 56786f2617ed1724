/*
 * Builds the auth view model for a saved-state owner, passing it a new repository and the
 * framework-supplied saved state handle on each create.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SdkAuthViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Accepts SdkAuthViewModel or any supertype such as ViewModel; other classes throw, so the
        // cast below holds.
        if (!modelClass.isAssignableFrom(SdkAuthViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return SdkAuthViewModel(
            repository = SdkAuthRepository(),
            savedStateHandle = handle,
        ) as T
    }
}
