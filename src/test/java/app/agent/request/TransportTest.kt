/*
 * Robolectric tests that start the SDK with SdkStart.games() and drive the GraphQL client, found
 * through the platform's agent registry, against SdkStart.backend(). That back end counts calls by
 * operation name, can fail the next call with a status, and accepts handlers. check runs the query
 * on another thread while pumping the main looper, because Volley delivers errors there. Other
 * tests exercise HttpConnection directly (error body, stream close) and the MSL request path
 * (error handling and the ESN that is sent).
 */
package app.agent.request

import android.os.Looper
import app.agent.AgentRegistry
import app.agents.AccessChecker
import app.agents.MslAuthAgent
import app.errors.ErrorCategory
import app.http.HttpConnection
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.net.WrappedVolleyIOException
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.msl.MslErrorException
import com.netflix.msl.equals
import com.netflix.msl.msg.ErrorHeader
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.ByteArrayInputStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A feature's GraphQL request through the started SDK's transport (Apollo 4 client, Volley, MSL) to the back end and back. */
@RunWith(RobolectricTestRunner::class)
class TransportTest {

    /** Sends the query off the main thread; Volley delivers errors on the main looper, which runs meanwhile. */
    private fun check(handle: String): CompletableFuture<NoConnectionError.set> {
        // The SDK must be started before the platform is looked up; otherwise
        // getNetflixPlatform()!! throws.
        SdkStart.games()
        val registry = NetflixPlatformProvider.getNetflixPlatform()!!.agentLocator() as AgentRegistry
        // The casts expect these exact implementation classes; any other class fails the test with
        // a ClassCastException.
        val client = (registry.findAgent(UserAgent::class.java) as UserAgentImpl2).graphQLClient
        // runBlocking runs on a pool thread, not the main one. dataAssertNoErrors throws on
        // GraphQL errors, so the future then completes exceptionally.
        val answer = CompletableFuture.supplyAsync { runBlocking { client.getMetric(NoConnectionError(handle)).dataAssertNoErrors } }
        // Pumps for at most 200 rounds of about 50 ms each, roughly 10 s. The future is returned
        // even if it is not done, so the caller's timed get fails instead of hanging.
        for (i in 0 until 200) {
            if (answer.isDone) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return answer
    }

    @Test
    fun queryReachesTheBackEndAndItsAnswerComesBackIntoTheModel() {
        SdkStart.games()
        // The count is taken before the call, so calls from earlier tests don't matter; the query
        // must add exactly one.
        val before = SdkStart.backend().count("NgpCheckHandleAvailability")

        val answer = check("breacher").get(1, TimeUnit.SECONDS)

        assertEquals(before + 1, SdkStart.backend().count("NgpCheckHandleAvailability"))
        // The !! fails the test if the answer lacks this field.
        assertEquals("NGPPublicUser", answer.CompositeMetrics!!.metric)
    }

    @Test
    fun serverErrorReachesTheCallerAsANetworkException() {
        SdkStart.games()
        SdkStart.backend().failNext("NgpCheckHandleAvailability", 500)

        // get wraps the query's failure in an ExecutionException, so .cause is the exception the
        // client threw. The !! asserts that a failure happened.
        val failure = runCatching { check("breacher").get(1, TimeUnit.SECONDS) }.exceptionOrNull()!!.cause

        assertTrue(failure.toString(), failure is ApolloNetworkException)
        // Walks the cause chain. first() throws if no StatusCodeError appears anywhere in it.
        val status = generateSequence(failure) { it.cause }.filterIsInstance<StatusCodeError>().first()
        // The HTTP connection reports the failing status as an I/O failure: the request's status is a network error.
        assertEquals(StatusCode.NETWORK_ERROR, status.statusCode)
    }

    @Test
    fun aServerErrorComesWithTheBodyOfItsAnswer() {
        SdkStart.games()
        SdkStart.backend().failNext("Probe", 500)
        // The connection goes straight to the back end, bypassing the GraphQL client. The request
        // body is written and its stream closed before the response is read.
        val connection = HttpConnection(SdkStart.backend().endpoint(), null, null)
        connection.connection.outputStream.use { it.write("{\"query\":\"query Probe { probe }\"}".toByteArray()) }

        // If read succeeds, the cast of the null result fails the test.
        val failure = runCatching { connection.openStream().read() }.exceptionOrNull() as WrappedVolleyIOException
        // The error keeps the failed answer's body bytes, read here as UTF-8.
        assertEquals("{}", failure.error.a.b?.let { String(it, Charsets.UTF_8) })
    }

    @Test
    fun closingTheResponseStreamClosesTheConnectionsStream() {
        val connection = HttpConnection("http://localhost/", null, null)
        var closed = false
        // The replaced stream only records that close reached it.
        connection.inputStream = object : ByteArrayInputStream(ByteArray(0)) { override fun close() { closed = true } }

        connection.openStream().close()
        assertTrue(closed)
    }

    @Test
    fun anMslErrorWithNoKnownStatusIsHandled() {
        SdkStart.games()
        val registry = NetflixPlatformProvider.getNetflixPlatform()!!.agentLocator() as AgentRegistry
        val request = NetflixApolloMslVolleyRequest(HttpRequest.Builder(HttpMethod.Post, SdkStart.backend().endpoint()).build(), null)
        request.errorHandler = registry.findAgent(AccessChecker::class.java) as AccessChecker

        // There is no assertion: the test passes as long as no exception escapes handleMslError.
        request.handleMslError(MslErrorException(equals.MESSAGE_ERROR, ErrorHeader(ErrorCategory.a, 1, "unknown")))
    }

    @Test
    fun anMslRequestForAnotherDeviceGoesOutWithThatDevicesEsn() {
        SdkStart.games()
        val registry = NetflixPlatformProvider.getNetflixPlatform()!!.agentLocator() as AgentRegistry
        val queries = CopyOnWriteArrayList<String?>()
        // Records each call's query text and answers with an empty JSON object. The request below
        // must then carry the other device's ESN.
        SdkStart.backend().handle("") { call -> queries.add(call.query); JSONObject() }

        (registry.findAgent(AccessChecker::class.java) as MslAuthAgent).sendRequest("NFANDROID2-OTHER", null, true)

        // The message lists every recorded query on failure. The check needs this exact parameter
        // text.
        assertTrue(queries.toString(), "esn=NFANDROID2-OTHER" in queries)
    }
}
