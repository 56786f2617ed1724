/*
 * Handles exceptions that escape coroutines whose context holds this element: each one goes to
 * Log.putMetric under MenuSettingsViewModel's tag with a message, and nothing is rethrown.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MenuSettingsViewModelExceptionHandler(errorLabel:CoroutineExceptionHandler.Key)
    : AbstractCoroutineContextElement(key = errorLabel),
      CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.putMetric(MenuSettingsViewModel.logTag, "CoroutineExceptionHandler caught exception $exception")
    }
}
