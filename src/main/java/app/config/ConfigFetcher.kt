/*
 * Builds a mutation input from the app's version, the Android release, a client name and a status
 * derived from three injected long providers, runs it on the IO dispatcher and passes any returned
 * test cells to the result callback. Any Throwable inside the fetch body is logged, not rethrown.
 */
package app.config

import android.content.Context
import android.os.Build
import app.graphql.FetchStatus
import app.graphql.FourOptionalInput
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AppInfo
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.client.GraphQLRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.graphql4.AchievementsData2
import app.graphql4.ProfileInputMutation
import app.graphql4.TestCell

/**
 * Runs the GraphQL mutation with the app's build, OS and status details and
 * hands the returned test cells to [onResult].
 */
class ConfigFetcher(
    private val context: Context,
    repository: GraphQLRepositoryImpl,
    private val onResult: Function1<List<TestCell>, Unit>,
    private val nowProvider: Function0<Long>,
    private val storedTimestamp: Function0<Long>,
    private val thresholdProvider: Function0<Long>
) {

    private val repository: GraphQLRepository = repository

    /**
     * Default wiring sends results to LogContextSender, which adds the cells to the logger
     * context. The three long values come from providers built on the same context, with
     * StoredLongProvider supplying the threshold.
     */
    constructor(context: Context, repository: GraphQLRepositoryImpl) : this(
        context,
        repository,
        LogContextSender,
        NowProvider(context),
        TimestampProvider(context),
        StoredLongProvider(context)
    )

    suspend fun fetchConfig(): Int = withContext(Dispatchers.IO) {
        try {
            Log.debug(logTag, startMessage)

            val platform = Optional.Present(clientName)
            val status = Optional.Present(evaluateStatus(this@ConfigFetcher))
            val osVersion = Optional.Present(Build.VERSION.RELEASE)
            val appInfo = AppInfo.getPackageInfo(context)
            // For versionName "1.2" and versionCode 34 this gives "1.2 34". With no package info
            // the field is still Present but holds null.
            val buildInfo = Optional.Present(appInfo?.let { "${it.versionName} ${it.versionCode}" })

            val input = FourOptionalInput(buildInfo, status, osVersion, platform)
            val mutation = ProfileInputMutation(input)
            val call = repository.execute(mutation)

            // dataAssertNoErrors throws when the response has errors or no data, and the cast
            // throws for any other data type; both land in the catch below.
            val responseData = call.dataAssertNoErrors as AchievementsData2
            // A null list means the callback is not called at all.
            responseData.allocateSyntheticTests?.let { list ->
                onResult.invoke(list)
            }

            Log.debug(logTag, successMessage)
        } catch (t: Throwable) {
            Log.errorFormatted(logTag, errorTag, arrayOf<Any>(t))
        }
    }

    companion object {
        private lateinit var errorTag: String
        private lateinit var successMessage: String
        private lateinit var startMessage: String
        private lateinit var logTag: String
        private lateinit var clientName: String

        init {
            initStrings(false)
        }

        private fun initStrings(decrypt: Boolean) {
            if (decrypt) initStrings(false)

            errorTag = LogContextSender.decryptString("")
            successMessage = LogContextSender.decryptString("")
            startMessage = LogContextSender.decryptString("")
            logTag = LogContextSender.decryptString("")
            clientName = LogContextSender.decryptString("")
        }

        private fun evaluateStatus(fetcher: ConfigFetcher): FetchStatus {
            val now = fetcher.nowProvider.invoke()
            val storedTime = fetcher.storedTimestamp.invoke()
            val minimumDelay = fetcher.thresholdProvider.invoke()
            val context = fetcher.context

            // The stored timestamp is written back before the comparison, on every call, whatever
            // status results.
            PrefsHelper.putLong(context, LogContextSender.decryptString(""), storedTime)

            // The status depends on how the stored value compares to the other two values.
            return when {
                // Example: now 500, stored 500 and threshold 0 give CURRENT, even though the next
                // branch would also match. Stored 200 with threshold 100 gives ABOVE_THRESHOLD.
                // Stored 50 with threshold 100 gives OTHER.
                storedTime == now && minimumDelay <= 0L -> FetchStatus.CURRENT
                storedTime > minimumDelay -> FetchStatus.ABOVE_THRESHOLD
                else -> FetchStatus.OTHER
            }
        }
    }
}
