package com.netflix.nfgsdk.internal.qoe.api.navigation

/** Told once when a view's content (e.g. an image) finished rendering, and how. */
fun interface RenderCompletionListener {
    fun onRenderEnded(reason: RenderCompletionReason)
}
