package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.mediaclient.ui.menu.LoadingState

/** The discovery landing page as shown: the page's sections once loaded, and how far loading went. */
data class DiscoveryViewState(
    val data: PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL,
)
