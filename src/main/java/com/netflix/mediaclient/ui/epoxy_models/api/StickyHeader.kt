package com.netflix.mediaclient.ui.epoxy_models.api

/** A model that can stay pinned at the top of its list while the rows under it scroll. */
interface StickyHeader {
  val isSticky: Boolean
}
