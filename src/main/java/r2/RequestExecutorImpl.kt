package r2

import app.client.ClientRequest
import app.client.DefaultMslClient
import app.http.HttpConnection
import result.ResultData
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
}
