/*
 * Sends the signup account-confirm mutation through the GraphQL client and turns every outcome
 * into a SignupAccountConfirmResult. execute() builds the mutation from the stored account id,
 * input fields, PresenceInfo.SQUARE_320 and signup flow id, then reads step.signupFlowState and
 * step.account from the response data. A response with both present goes through Factory.fromState
 * to a Success, and missing data yields a Failure with Statuses.invoke. Other exceptions are
 * logged, reported as an ErrorOccurred event and turned into a Failure through Factory.fromStatus.
 */
package com.netflix.mediaclient.service.user.d

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.netflix.mediaclient.getMetric as LogEntry
import com.netflix.mediaclient.set as LogTag
import com.netflix.mediaclient.android.app.CompositeMetrics as Statuses
import com.netflix.mediaclient.android.app.setIsValid as CodedStatus
import com.netflix.nfgsdk.internal.graphql.b.set as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.skipPast as SignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.SignupStepMutation.Data as SignupAccountConfirmData

/**
 * Runs the account-confirm mutation with the values held here. Every outcome is returned as a
 * SignupAccountConfirmResult, including thrown exceptions other than cancellation, which execute() rethrows.
 */
class CompositeMetricsCollectorBuilder {

    /**
     * Sealed interface for result of SignupAccountConfirmResult transaction
     */
    sealed interface SignupAccountConfirmResult {

        /**
         * SignupAccountConfirmFailure data class for handling failure in account confirm transaction
         *
         * @property status Status
         * @property signupFlowState SignupFlowState
         */
        data class Failure(val status: Status, val signupFlowState: SignupFlowState?) : SignupAccountConfirmResult {
            /**
             * Compile-time constant holding 8, the same value as Success.VERSION.
             */
            companion object {
                const val VERSION = 8
            }
        }

        /**
         * SignupAccountConfirmSuccess data class for handling the form response in signup flow for account confirmation
         *
         * @property signupFlowState SignupFlowState?
         * @property accountFields AccountFields?
         */
        data class Success(val signupFlowState: SignupFlowState?, val accountFields: AccountFields?) :
            SignupAccountConfirmResult {
            companion object {
                const val VERSION = 8
            }
        }

        /**
         * Both builders log through the companion's logTag before returning, and neither one
         * returns a Failure that carries a signupFlowState.
         */
        object Factory {
            /**
             * fromState method for building SignupAccountConfirmResult
             *
             * @param signupFlowState SignupFlowState?
             * @param accountFields AccountFields?
             * @return SignupAccountConfirmResult
             */
            fun fromState(signupFlowState: SignupFlowState?, accountFields: AccountFields?): SignupAccountConfirmResult {
                // A null state always gives Failure with Statuses.invoke and no state, whatever
                // accountFields holds; a non-null state gives Success even when accountFields is
                // null.
                return if (signupFlowState == null) {
                    Log.putMetric(logTag, "NgpSignupAccountConfirmMutation signupFlowState is missing")
                    Failure(Statuses.invoke, null)
                } else {
                    Log.set(logTag, "NgpSignupAccountConfirmMutation signupFlowState: $signupFlowState")
                    Success(signupFlowState, accountFields)
                }
            }

            /**
             * fromStatus method for building SignupAccountConfirmResult Failure
             *
             * @param status Status
             * @return SignupAccountConfirmResult.Failure
             */
            fun fromStatus(status: Status): SignupAccountConfirmResult {
                // The Failure built here always has a null signupFlowState, so callers get only
                // the status.
                Log.putMetric(logTag, "NgpSignupAccountConfirmMutation: onFailure $status")
                return Failure(status, null)
            }
        }
    }

    /**
     * The companion passes the tag string to LogTag, and the unqualified logTag used by the log
     * calls in this class resolves through it.
     */
    companion object : LogTag("nf_signupAccountConfirmRequest")

    /**
     * These are plain public fields for Java callers, and execute() reads client, accountId and
     * signupFlowId when it is called, so reassigning them between calls changes the next request.
     */
    @JvmField
    var context: Context
    @JvmField
    var client: GraphQLClient
    @JvmField
    var accountId: String
    @JvmField
    var signupFlowId: String
    /**
     * This is set only in the constructor and is passed unchanged into every mutation this
     * instance sends.
     */
    private val inputFields: NGPSignupAccountConfirmInputFields

    /**
     * constructor for constructing CompositeMetricsCollectorBuilder
     *
     * @param context Context
     * @param client GraphQLClient
     * @param accountId String
     * @param signupFlowId String
     * @param inputFields NGPSignupAccountConfirmInputFields
     */
    constructor(
        context: Context,
        client: GraphQLClient,
        accountId: String,
        signupFlowId: String,
        inputFields: NGPSignupAccountConfirmInputFields
    ) {
        this.context = context
        this.client = client
        this.accountId = accountId
        this.signupFlowId = signupFlowId
        this.inputFields = inputFields
    }

    /**
     * The caller suspends while the client runs the mutation, and the caller's coroutine receives
     * either the result or a rethrown cancellation.
     */
    suspend fun execute(): SignupAccountConfirmResult {
        return try {
            val response = client.putMetric(
                SignupAccountConfirmMutation(
                    accountId, inputFields, PresenceInfo.SQUARE_320, signupFlowId
                )
            )

            // The data is cast to a nullable type, so a null data field flows through the safe
            // calls to the missing-data branch instead of throwing.
            val data = response.data as SignupAccountConfirmData?
            val signup = data?.step
            val signupFlowState = signup?.signupFlowState
            // Both values must be non-null here. For example, a state with a null account ends as
            // Failure(Statuses.invoke, null), not as a Success with a null account.
            if (signupFlowState != null && signup?.account != null) {
                SignupAccountConfirmResult.Factory.fromState(signupFlowState, signup?.account)
            } else {
                Log.putMetric(logTag, "NgpSignupAccountConfirmMutation is missing data")
                SignupAccountConfirmResult.Failure(Statuses.invoke, null)
            }

        } catch (exception: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating instead of reporting it as a
            // signup failure.
            throw exception
        } catch (exception: Exception) {
            // A log entry is filled with the message and the exception, then read back. The tag
            // falls back to logTag when the entry has none, and the throwable is logged with the
            // message when present, otherwise only the message.
            LogEntry().apply { set("Exception during execute"); CompositeMetrics(exception) }.
            let {
                val tag = it.getMetric() ?: logTag
                val throwable = it.CompositeMetrics()
                val message = it.set()
                if (throwable != null) {
                    Log.set(tag, throwable, message)
                } else if (message != null) {
                    Log.putMetric(tag, message)
                }
            }

            // Every exception defaults to the bad-response code, and only ApolloNetworkException
            // maps to NETWORK_ERROR. For example, an IllegalStateException stays
            // NGP_SIGNUP_ACCOUNT_CONFIRM_BAD_RESPONSE.
            var statusCode: StatusCode = StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_BAD_RESPONSE
            if (exception is ApolloNetworkException) {
                statusCode = StatusCode.NETWORK_ERROR
            }
            // The identity ErrorOccurred event carries the status code's name and string form,
            // plus the current game session id and SDK type from NetflixPlatformProvider.
            Logger.logEvent(ErrorOccurred(null, ErrorType.identity,
                null, ErrorDetails(statusCode.name, statusCode.toString(),
                    null, null, null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            ))
            // The chosen code is wrapped by CodedStatus and returned as a Failure with no flow
            // state.
            SignupAccountConfirmResult.Factory.fromStatus(CodedStatus(statusCode))
        }
    }

}
