package com.netflix.games.messaging.c

/** Keeps the device's push token between runs. */
interface TokenStore {
    /** The saved token, or null when none was saved. */
    suspend fun getToken(): String?

    suspend fun saveToken(token: String)
}
