package com.netflix.mediaclient.ui.auth.welcome

/** Where the kids welcome screen gets its billboard. */
interface WelcomeRepository {
    suspend fun fetchKidsImageUrl(): KidsImageUrlData
}
