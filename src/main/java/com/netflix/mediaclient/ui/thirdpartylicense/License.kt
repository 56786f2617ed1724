package com.netflix.mediaclient.ui.thirdpartylicense

/**
 * Represents an open-source third-party software license.
 *
 * @property name The name of the library.
 * @property artifactId The artifact identifier of the library.
 * @property sourceUrl The URL to the source code repository.
 * @property licenseName The name of the open-source license.
 * @property licenseUrl The URL to the license text.
 */
data class License(
    val name: String,
    val artifactId: String,
    val sourceUrl: String,
    val licenseName: String,
    val licenseUrl: String,
)
