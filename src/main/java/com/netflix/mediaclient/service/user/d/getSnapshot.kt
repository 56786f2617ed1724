/*
 * Requests the signup registration configuration for the user's locale on a background coroutine
 * and reports the outcome through a Listener. requestSignupConfig may first set a temporary
 * session token, then sends the mutation and hands the response data to handleRegistrationConfig,
 * which checks it before calling onSuccess. Exceptions go to handleFailure, which logs an
 * ErrorOccurred event before calling onFailure. Missing data or a missing ngpSignupInit calls
 * onFailure directly without that event.
 */
package com.netflix.mediaclient.service.user.d

import android.content.Context

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.setIsValid
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgentImpl as readCoreStats
import com.netflix.mediaclient.service.user.LanguageManager
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listener callbacks are invoked from the IO dispatcher coroutine, not on the caller's thread.
 */
internal class getSnapshot(
    val context: Context,
    val client: set,
    private val listener: Listener
) {
  /**
   * Returns at once; the outcome arrives later through the listener.
   */
  fun requestSignupConfig(
      requestTransferProfileToken: Boolean,
      coreStats: readCoreStats
  ) {
    // Each call starts a new scope on Dispatchers.IO, so concurrent calls run independently and
    // nothing in this class cancels them.
    CoroutineScope(Dispatchers.IO).launch {
      try {
        if (requestTransferProfileToken) {
          // The token is set before the request is sent and stays set whether or not the request
          // later succeeds.
          coreStats.sessionStore.setToken("TEMP_PROFILE_ID")
        }
        val appContainer = LanguageManager.getInstance(context).userLocale
        // The same language tag is used as the input field and as appVersion; presentIfNotNull
        // leaves the input field absent when the tag is null.
        val config = appContainer.getLanguageTag()
        val input =
            SignedInFailedWithErrors(
                deviceSecurityCLTest = Optional.presentIfNotNull(config))
        val mutation = NgpRegistrationConfigurationMutation(input = input, appVersion = config)
        val gqlQuery: Mutation<NgpRegistrationConfigurationMutation.Data> = mutation
        val result = client.putMetric(mutation = gqlQuery)
        // Because this call sits inside the try, an exception thrown by handleRegistrationConfig
        // or by the listener's onSuccess is also caught below and reported as a failure.
        handleRegistrationConfig(result.data)
      } catch (e: Exception) {
        Log.putMetric("nf_signupRegistrationConfig", "Exception ${e.localizedMessage}")
        // A network exception maps to NETWORK_ERROR; any other exception, including a non-Apollo
        // one, maps to NGP_SIGNUP_INIT_BAD_RESPONSE.
        val status =
            if (e is ApolloNetworkException) {
              StatusCode.NETWORK_ERROR
            } else {
              StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE
            }
        handleFailure(setIsValid(status))
      }
    }
  }

  /**
   * Missing data and a missing ngpSignupInit are treated alike, both reporting
   * CompositeMetrics.DeviceBatteryMetricsCollector; on success the whole data object, not just
   * ngpSignupInit, goes to the listener.
   */
  private fun handleRegistrationConfig(data: NgpRegistrationConfigurationMutation.Data?) {
    if (data == null) {
      Log.putMetric(
          "nf_signupRegistrationConfig", "NgpRegistrationConfiguration is missing data")
      listener.onFailure(CompositeMetrics.DeviceBatteryMetricsCollector)
      return
    }
    val ngpSignupInit = data.ngpSignupInit
    if (ngpSignupInit == null) {
      Log.putMetric(
          "nf_signupRegistrationConfig",
          "NgpRegistrationConfigurationResponse is missing ngpSignupInit")
      listener.onFailure(CompositeMetrics.DeviceBatteryMetricsCollector)
      return
    }
    Log.set(
        "nf_signupRegistrationConfig",
        "NgpRegistrationConfiguration ngpSignupInit=$ngpSignupInit")
    listener.onSuccess(data)
  }

  /**
   * Only failures caught as exceptions pass through here, so only they produce an ErrorOccurred
   * event.
   */
  private fun handleFailure(status: Status) {
    Log.putMetric("nf_signupRegistrationConfig", "NgpRegistrationConfiguration: onFailure $status")
    // The error details take the name of status.set() and the string of its diff() value, plus the
    // current game play session id and SDK type.
    Logger.INSTANCE.logEvent(
        ErrorOccurred(
            null,
            ErrorType.identity,
            null,
            ErrorDetails(status.set().name, status.set().diff().toString(), null, null, null),
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null))
    listener.onFailure(status)
  }

  companion object

  /**
   * onSuccess receives data whose ngpSignupInit has already been checked for null.
   */
  interface Listener {
    fun onSuccess(data: NgpRegistrationConfigurationMutation.Data)
    fun onFailure(status: Status)
  }
}
