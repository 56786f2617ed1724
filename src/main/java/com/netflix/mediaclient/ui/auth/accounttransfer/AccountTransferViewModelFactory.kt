/*
 * Supplies AccountTransferViewModel to ViewModelProvider and gives each new instance its own
 * SdkAuthRepository. A request for any other class throws IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthRepository

class AccountTransferViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(AccountTransferViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            AccountTransferViewModel(
                SdkAuthRepository(),
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
