/*
 * Fetches a game's Firebase credentials with one GraphQL query and wraps the outcome in diff.
 * NotificationsConfigurationQuery supplies the query text and an adapter that reads the response
 * as plain maps. CompositeMetrics.diff runs the query through graphQl.getMetric and maps a missing
 * config, or any exception, to NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND.
 */
package com.netflix.fcm.e

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.fcm.FirebaseCredentials
import com.netflix.games.internal.diff
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.data.type.showBlockPlayerModal

/** Fetches the game's Firebase credentials (its notifications configuration) from the server. */
internal class CompositeMetrics(private val graphQl: com.netflix.nfgsdk.internal.graphql.b.set) {
    /** The credentials, or NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND when the server has none or can't be reached. */
    suspend fun diff(): diff<FirebaseCredentials> =
        try {
            // A null data, a null firebaseConfig and a config of another union member all end in
            // the not-found branch.
            graphQl.getMetric(NotificationsConfigurationQuery()).data?.firebaseConfig
                ?.let { diff.getMetric.CompositeMetrics(it) }
                ?: diff.getMetric.diff(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND, "Firebase credentials not found on server")
        } catch (e: Exception) {
            // Any exception thrown by the call is reported under the same not-found code, with its
            // message and the exception passed along.
            diff.getMetric.putMetric(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND, e.message, e)
        }
}

/** The notifications configuration: the Firebase project the game's push messages come through. */
internal class NotificationsConfigurationQuery : Query<NotificationsConfigurationQuery.Data> {
    data class Data(val firebaseConfig: FirebaseCredentials?) : Query.Data

    override fun id(): String = name()

    override fun name(): String = "NotificationsConfiguration"

    /**
     * Only the NGPMessaging_FirebaseConfig member selects fields. Any other member returns just
     * __typename, which the adapter treats as no config.
     */
    override fun document(): String =
        "query NotificationsConfiguration { notificationsConfiguration { firebaseConfig { __typename " +
            "... on NGPMessaging_FirebaseConfig { apiKey applicationId projectId gcmSenderId } } } }"

    /**
     * The query takes no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {}

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = showBlockPlayerModal.query).build()

    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // The response is read untyped with AnyAdapter and walked as maps, so the field names
            // here must match the document string.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>
            val config = (data["notificationsConfiguration"] as? Map<*, *>)?.get("firebaseConfig") as? Map<*, *>
            // Only the config member of the outcome union carries credentials.
            if (config == null || config["__typename"] != "NGPMessaging_FirebaseConfig") return Data(null)
            // apiKey, applicationId and projectId are cast to non-null String, so a missing one
            // throws. gcmSenderId may be null.
            return Data(
                FirebaseCredentials(
                    config["apiKey"] as String,
                    config["applicationId"] as String,
                    config["projectId"] as String,
                    config["gcmSenderId"] as String?,
                ),
            )
        }

        // Writing Data back to JSON throws; the adapter only parses.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            throw UnsupportedOperationException()
    }
}
