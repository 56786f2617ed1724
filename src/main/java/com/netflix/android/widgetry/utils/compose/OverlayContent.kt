package com.netflix.android.widgetry.utils.compose

import androidx.compose.runtime.Composable

/** Overlay content waiting in [ComposeViewOverlayManager]'s queue, with what to run when it goes. */
internal class OverlayContent(val content: @Composable () -> Unit, val onDispose: () -> Unit)
