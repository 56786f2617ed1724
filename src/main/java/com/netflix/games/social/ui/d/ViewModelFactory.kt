/*
 * Supplies ReadyViewModel instances to ViewModelProvider, passing along the repo and view it
 * holds. The logger is left to its default, and any other requested class throws.
 */
package com.netflix.games.social.ui.d

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class ViewModelFactory(
    private val repo: SocialRepo,
    private val view: AppView,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of ReadyViewModel, so asking for ViewModel
        // itself still yields a ReadyViewModel; the result is an unchecked cast to T.
        return if (modelClass.isAssignableFrom(ReadyViewModel::class.java)) {
            ReadyViewModel(
                repo = repo,
                view = view
            )
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
