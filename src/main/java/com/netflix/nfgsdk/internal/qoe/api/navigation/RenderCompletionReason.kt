package com.netflix.nfgsdk.internal.qoe.api.navigation

/** How the rendering of a screen or of one of its parts ended. */
enum class RenderCompletionReason {
    Success,
    Failed,
    Canceled,
    NavigatedAway,
}
