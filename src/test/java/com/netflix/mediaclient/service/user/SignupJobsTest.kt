/*
 * Exercises the user agent's login configuration and sign-up flow steps: registering and
 * confirming an account, a step that gets no flow state, and the path from guest to member. Each
 * callback is bridged into a CompletableFuture and awaited with bounded polling that idles the
 * main looper. Each step reduces to a pair of the flow state's type name and the failure status.
 * The flow key from the login configuration is passed to the later steps.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.ui.UiFlows.online
import android.os.Looper
import app.agent.AgentRegistry
import com.apollographql.apollo.api.Optional
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture

/** The login configuration and the sign-up steps of the started SDK's user agent, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignupJobsTest {

    /**
     * Starts the SDK first. The cast throws if the registered user agent is of another type.
     */
    private fun userAgent(): UserAgentImpl2 {
        SdkStart.games()
        return (NetflixPlatformProvider.netflixPlatform!!.agentLocator() as AgentRegistry).findAgent(UserAgent::class.java) as UserAgentImpl2
    }

    /** Waits (bounded) for [future], idling the main looper where some answers are posted. */
    private fun <T> await(future: CompletableFuture<T>): T {
        // Up to 100 rounds of 50 ms, about five seconds.
        for (i in 0 until 100) {
            if (future.isDone) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // getNow(null) yields null if the future has not finished. A timed-out call therefore
        // fails at the comparison or at the !! that follows, rather than here.
        return future.getNow(null)
    }

    /** Runs one signup step; the answer is its flow state's mode, or the failure's status. */
    private fun step(run: (UserAgent.NgpSignupStepCallback) -> Unit): Pair<String?, Status?> {
        val answer = CompletableFuture<Pair<String?, Status?>>()
        run(object : UserAgent.NgpSignupStepCallback {
            override fun onSignupStepSuccess(flowState: SignupFlowState) {
                // __typename names the state's GraphQL type, such as NGPSignupAccountConfirmMode,
                // and a success pairs it with no status.
                answer.complete(flowState.state?.__typename to null)
            }

            override fun onSignupStepFail(status: Status, flowState: SignupFlowState?) {
                // A failure keeps the type name when a flow state came with it, and null
                // otherwise.
                answer.complete(flowState?.state?.__typename to status)
            }
        })
        return await(answer)
    }

    private fun loginConfiguration(agent: UserAgent): NgpLoginConfigurationQuery.Data? {
        val answer = CompletableFuture<NgpLoginConfigurationQuery.Data?>()
        agent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                answer.complete(response)
            }

            override fun onLoginConfigFail(res: Status) {
                // A failure reduces to null, so the callers' !! fails the test.
                answer.complete(null)
            }
        })
        return await(answer)
    }

    /**
     * Only the email varies. Optional.present marks both fields as given.
     */
    private fun registration(email: String) =
        NGPSignupRegistrationInputFields(Optional.present(email), Optional.present("secret"))

    @Test
    fun aNewAccountIsRegisteredConfirmedAndSignedIn() {
        val agent = userAgent()
        // This flow key is passed to every later step that takes one.
        val flowKey = loginConfiguration(agent)!!.ngpLoginConfiguration!!.flowKey

        val config = CompletableFuture<NgpRegistrationConfigurationMutation.Data?>()
        agent.getNgpRegistrationConfiguration(object : UserAgent.NgpRegistrationConfigCallback {
            override fun onRegistrationConfigSuccess(res: NgpRegistrationConfigurationMutation.Data) {
                config.complete(res)
            }

            override fun onRegistrationConfigFail(status: Status) {
                config.complete(null)
            }
        })
        // Starting the registration puts the flow in registration mode.
        assertEquals("NGPSignupRegistrationMode", await(config)?.ngpSignupInit?.state?.__typename)

        // Submitted, then back to the registration form, then submitted again: the account is confirmed.
        assertEquals("NGPSignupAccountConfirmMode" to null, step { agent.signupRegistrationSubmit(flowKey, registration("bea@example.test"), it) })
        assertEquals("NGPSignupRegistrationMode" to null, step { agent.signupNavigateBack(flowKey, "en", it) })
        assertEquals("NGPSignupAccountConfirmMode" to null, step { agent.signupRegistrationSubmit(flowKey, registration("bea@example.test"), it) })
        // Confirming moves the flow to membership active, after which the account is signed in.
        assertEquals("NGPSignupMembershipActiveMode" to null, step { agent.signupAccountConfirm(flowKey, NGPSignupAccountConfirmInputFields(), it) })

        // The confirmed account is signed in, its primary profile current.
        assertTrue(agent.isUserLoggedIn)
        assertNotNull(agent.accountGuid)
        assertNotNull(agent.currentProfileGuid)
        assertTrue(runBlocking { agent.logoutUser() }.isSucceeded())
    }

    @Test
    fun aStepTheServiceAnswersWithoutAFlowStateFailsAndSignsNobodyIn() {
        val agent = userAgent()
        val flowKey = loginConfiguration(agent)!!.ngpLoginConfiguration!!.flowKey

        // Confirmed before any registration: the service answers no flow state.
        val (mode, status) = step { agent.signupAccountConfirm(flowKey, NGPSignupAccountConfirmInputFields(), it) }
        // No flow state means no mode, the status is an error, and nobody is signed in.
        assertEquals(null, mode)
        assertTrue(status!!.isError())
        assertFalse(agent.isUserLoggedIn)
    }

    @Test
    fun aGuestRegistersThenAsksForMembership() {
        val agent = userAgent()
        online()
        // Creating the guest takes no flow key and goes straight to membership active. The key is
        // fetched only afterwards.
        assertEquals("NGPSignupMembershipActiveMode" to null, step { agent.signupCreateGuestAccount(it) })
        val flowKey = loginConfiguration(agent)!!.ngpLoginConfiguration!!.flowKey

        // Registering the guest with an email and password moves the flow to order confirm mode.
        assertEquals("NGPSignupOrderConfirmMode" to null, step { agent.signupGuest2RegisteredGuest(flowKey, registration("cy@example.test"), it) })
        // Asking for membership takes no flow key and ends in copy link mode.
        assertEquals("NGPSignupCopyLinkMode" to null, step { agent.signupRegisteredGuest2Member(it) })

        // The registered guest signs in with its email and password.
        assertTrue(runBlocking { agent.logoutUser() }.isSucceeded())
        val login = runBlocking {
            // Same arguments as AccountJobsTest's signIn, with retries set to 0.
            agent.loginUser(LoginParams.set("cy@example.test", "secret", null, null, false, 0, null, null, ImageSize.SIZE_64, true, false))
        }
        assertTrue(login.status.toString(), login.status.isSucceeded())
        assertTrue(runBlocking { agent.logoutUser() }.isSucceeded())
    }
}
