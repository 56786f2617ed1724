/*
 * Holds one similar game's display data as a plain value.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

/**
 * Only sharedMetadataUUID may be null.
 */
data class SimilarGame(
    val id: Int,
    val title: String,
    val genre: String,
    val artworkUrl: String,
    val unifiedEntityId: String,
    val sharedMetadataUUID: String?
)
