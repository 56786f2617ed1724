package com.netflix.fcm

import android.content.Context
import com.netflix.games.internal.diff

/** The Firebase service: checks the app's messaging setup, starts Firebase and fetches the push token. */
interface CompositeMetrics {
    /** Checks that the app declares exactly one messaging service and that it is NgpMessagingService. */
    fun diff(context: Context): diff<Unit>

    /** Starts the named Firebase app from [firebaseCredentials]. */
    fun getMetric(context: Context, firebaseCredentials: FirebaseCredentials?): diff<Unit>

    /** Fetches the push token. */
    suspend fun putMetric(): diff<String?>

    /** True once Firebase is started. */
    fun set(): Boolean
}
