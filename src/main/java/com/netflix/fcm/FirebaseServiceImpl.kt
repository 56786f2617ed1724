/*
 * Sets up and queries a separately named FirebaseApp for messaging. diff checks the app's declared
 * services to see that NgpMessagingService is the only FirebaseMessagingService subclass.
 * getMetric builds the named app from FirebaseCredentials and records success in initialized.
 * putMetric then suspends until TokenCompleteListener delivers the FCM registration token.
 * putMetric returns an error result unless getMetric has already succeeded on the same instance,
 * so the calls must run in that order.
 */
package com.netflix.fcm

import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Firebase service.
 */
class FirebaseServiceImpl : CompositeMetrics {
    /**
     * Set only after initializeApp returns without throwing; a later failed call leaves it
     * unchanged.
     */
    private var initialized: Boolean = false
    internal companion object {
        internal const val TAG = "nf_FirebaseServiceImpl"
        /**
         * The named instance stays apart from the app's default FirebaseApp. getMetric creates it
         * and putMetric looks it up, so both must use this name.
         */
        private const val NETFLIX_GAMES_FIREBASE_INSTANCE_NAME = "NetflixGamesFirebase"
    }

    override fun diff(context: Context): com.netflix.games.internal.diff<Unit> {
        // Any exception, such as Class.forName failing to load a listed service, lands in the
        // catch below and yields the same Unit result as a correct setup.
        return try {
            @Suppress("QueryPermissionsNeeded")
            val allFirebaseMessagingServices = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
                ?.services
                ?.map { Class.forName(it.name) }
                ?.filter { it.name != FirebaseMessagingService::class.java.name }
                ?.filter { FirebaseMessagingService::class.java.isAssignableFrom(it) }
                ?: emptyList()
            // NgpMessagingService itself and any subclass of it count here.
            val allNgpServices = allFirebaseMessagingServices
                .filter { NgpMessagingService::class.java.isAssignableFrom(it) }

            // Example: NgpMessagingService plus one other subclass gives sizes 1 and 2, so the
            // branch below reports that other class. With no subclasses declared, both sizes are 0
            // and the message lists nothing.
            if (allNgpServices.size == 1 && allFirebaseMessagingServices.size == 1) {
                Log.getMetric(TAG, "NGP Messaging service properly configured.")
                com.netflix.games.internal.diff.getMetric.CompositeMetrics(Unit)
            } else {
                // Only the classes other than NgpMessagingService are named in the message,
                // separated by commas.
                val services = allFirebaseMessagingServices
                    .filter { !NgpMessagingService::class.java.isAssignableFrom(it) }
                    .joinToString(",") { it.name }
                com.netflix.games.internal.diff.getMetric.diff(
                    StatusCode.NOTIFICATION_DUPLICATE_FIREBASE_MESSAGING_SERVICE,
                    "Conflicting FirebaseMessagingService setup(s) detected ($services). " +
                        "Remove the conflicts to allow proper messaging onboarding."
                )
            }
        } catch (cause: Exception) {
            Log.getMetric(
                TAG,
                cause,
                "Exception thrown while verifying Firebase setup. Assuming setup is correct."
            )
            com.netflix.games.internal.diff.getMetric.CompositeMetrics(Unit)
        }
    }

    override fun getMetric(
        context: Context,
        firebaseCredentials: FirebaseCredentials?
    ): com.netflix.games.internal.diff<Unit> {
        return if (firebaseCredentials != null) {
            Log.getMetric(TAG, "Starting Firebase initialization...")
            try {
                // Firebase throws IllegalStateException when an app with this name already exists,
                // so a second call reaches the catch even after a first success.
                FirebaseApp.initializeApp(
                    context,
                    FirebaseOptions.Builder()
                        .setApiKey(firebaseCredentials.apiKey)
                        .setApplicationId(firebaseCredentials.applicationId)
                        .setProjectId(firebaseCredentials.projectId)
                        .setGcmSenderId(firebaseCredentials.gcmSenderId)
                        .build(),
                    NETFLIX_GAMES_FIREBASE_INSTANCE_NAME
                )
                initialized = true
                Log.getMetric(TAG, "Firebase initialized")
                com.netflix.games.internal.diff.getMetric.CompositeMetrics(Unit)
            } catch (cause: IllegalStateException) {
                com.netflix.games.internal.diff.getMetric.putMetric(
                    StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED,
                    null,
                    cause
                )
            }
        } else {
            // Null credentials never reach Firebase and leave initialized as it was.
            com.netflix.games.internal.diff.getMetric.diff(
                StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND
            )
        }
    }

    override suspend fun putMetric(): com.netflix.games.internal.diff<String?> {
        if (!initialized) {
            Log.getMetric(TAG, "Token refresh disabled.")
            return com.netflix.games.internal.diff.getMetric.diff(
                StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED
            )
        }

        // The coroutine resumes when TokenCompleteListener sees the token task complete, or right
        // away in the catch below.
        return suspendCancellableCoroutine { continuation ->
            try {
                // getInstance throws IllegalStateException if no app with this name exists.
                FirebaseApp.getInstance(NETFLIX_GAMES_FIREBASE_INSTANCE_NAME)
                    .get(FirebaseMessaging::class.java)
                    .token
                    .addOnCompleteListener(TokenCompleteListener(continuation))
            } catch (cause: IllegalStateException) {
                Log.CompositeMetrics(TAG, cause, "Error fetching FCM token")
                continuation.resume(
                    com.netflix.games.internal.diff.getMetric.putMetric(
                        StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR,
                        null,
                        cause
                    )
                )
            }
        }
    }

    /**
     * True if the service is initialized.
     */
    override fun set(): Boolean {
        return initialized
    }
}
