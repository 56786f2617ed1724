/*
 * Hands a logout status, plus its CompositeMetrics() result, to the view model's logout handler.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status

internal class LogoutResponseHandler(
    private val model: MenuSettingsViewModel,
    private val status: Status
) {
    suspend operator fun invoke() =
        model.handleLogoutResponse(status, status.CompositeMetrics())
}
