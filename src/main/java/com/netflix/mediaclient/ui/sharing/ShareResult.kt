/*
 * Outcomes of a share: sent to an app package, copied, or cancelled.
 */
package com.netflix.mediaclient.ui.sharing

sealed interface ShareResult {
    data class Shared(val targetPackageName: String) : ShareResult

    data object Copied : ShareResult

    data object Cancelled : ShareResult
}
