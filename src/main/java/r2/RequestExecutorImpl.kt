package r2

import android.net.Uri
import app.client.ClientRequest
import app.client.DefaultMslClient
import app.http.HttpConnection
import app.http.NoResultMarker
import org.json.JSONObject
import result.ResultData
import u2.ResourceCleaner
import java.io.ByteArrayOutputStream

/**
 * Sends the request's message over its connection and reads the answer through the client, which unwraps
 * it; an HTTP error status surfaces as the connection's IOException.
 */
class RequestExecutorImpl(private val client: DefaultMslClient) : RequestExecutor {
    override fun execute(request: ClientRequest): ResultData {
        val connection = request.request as HttpConnection
        val body = ByteArrayOutputStream()
        connection.openStream().use { it.copyTo(body) }
        val headers = connection.connection.headerFields.filterKeys { it != null }
        return client.unwrap(body.toByteArray(), headers)
    }

    /** Posts the MSL agent's own message to the client's endpoint; the answer is a JSON object. */
    fun send(message: JSONObject, accessories: List<*>): JSONObject = send(null, message, accessories)

    /**
     * The same for the given ESN, which goes out as the request's "esn" parameter (the stand-in message carries no
     * entity authentication of its own).
     */
    fun send(esn: String?, message: JSONObject, accessories: List<*>): JSONObject {
        val request = ClientRequest()
        val endpoint = if (esn == null) client.endpoint
            else Uri.parse(client.endpoint).buildUpon().appendQueryParameter("esn", esn).toString()
        val params = ConnectionParams(client.connectTimeout, client.readTimeout,
            client.buildUrl(NoResultMarker.DEFAULT, endpoint), emptyMap(), NoResultMarker.DEFAULT, accessories)
        request.params = params
        val payload = client.buildPayload(message.toString().toByteArray(Charsets.UTF_8), null, null, false, false)
        request.request = client.requestFactory.create(client.context, payload, params)
        try {
            return JSONObject(String(execute(request).set, Charsets.UTF_8))
        } finally {
            ResourceCleaner.release(request)
        }
    }
}
