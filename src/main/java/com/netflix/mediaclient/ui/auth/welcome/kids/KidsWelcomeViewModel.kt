/*
 * Loads billboard image data from the repository and exposes each stage as an Async state flow:
 * Loading, then Success or Fail. Loading starts on construction. Each call to fetchKidsImageUrl
 * resets the state to Loading and launches a coroutine in viewModelScope, which is cancelled with
 * the ViewModel, so it can also be called again to retry. A shared flag can replace a successful
 * result with a fixed local asset.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.mediaclient.ui.auth.welcome.KidsImageUrlData
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepository
import com.netflix.mediaclient.ui.gdp.viewmodel.Async

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class KidsWelcomeViewModel(
    private val welcomeRepository: WelcomeRepository,
) : ViewModel() {
    companion object {
        /**
         * Shared by all instances. When true, a successful fetch is replaced by the bundled asset
         * and fixed tracking values; a failed fetch still ends in Fail.
         */
        var imageLoadSuccessOverride = false

        const val defaultImageUrl = "file:///android_asset/welcome_screen_billboard.gif"
    }

    private val mutableKidsImageData: MutableStateFlow<Async<KidsImageUrlData>> = MutableStateFlow(Async.Uninitialized)
    val kidsImageData: StateFlow<Async<KidsImageUrlData>> = mutableKidsImageData

    /**
     * This runs during construction, before any collector can subscribe, so observers never see
     * Uninitialized.
     */
    init {
        fetchKidsImageUrl()
    }

    fun fetchKidsImageUrl() {
        mutableKidsImageData.value = Async.Loading()

        viewModelScope.launch {
            // runCatching catches whatever the repository throws, so the flow ends in Fail instead
            // of the exception escaping the coroutine.
            val result = runCatching { welcomeRepository.fetchKidsImageUrl() }
            result
                .onSuccess { data ->
                    if (imageLoadSuccessOverride) {
                        mutableKidsImageData.value = Async.Success(
                            KidsImageUrlData(
                                defaultImageUrl,
                                WelcomeBillboardTrackingInfo("game", "nmLanding", "imageKey", "234", "Game:1233", "requestId"),
                            )
                        )
                    } else {
                        mutableKidsImageData.value = Async.Success(data)
                    }
                }
                .onFailure {
                    // The original cause is dropped; observers only receive a new exception with
                    // no message.
                    mutableKidsImageData.value = Async.Fail(Exception())
                }
        }
    }

    fun getDefaultBillboardUrl(): String = defaultImageUrl
}
