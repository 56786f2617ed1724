package app.client;

import android.content.Context;

import app.http.HttpConnection;

import com.netflix.msl.client.e.hashCode;
import com.netflix.msl.msg.MessageStandIn;

import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import credentials.Codec;
import r2.ConnectionParams;

/**
 * The MSL client the MSL requests are sent through: wraps a request's payload in an MSL message for the
 * user, sends it over HttpURLConnection (app.http.HttpConnection) and unwraps the answer.
 */
public class DefaultMslClient implements MslContext {
    public final Context context;
    public final int connectTimeout;
    public final int readTimeout;
    public final RequestFactory requestFactory = new RequestFactory();

    public DefaultMslClient(Context context, int connectTimeout, int readTimeout) {
        this.context = context;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /** The URL the message is posted to. */
    public URL buildUrl(Object requestBody, String targetUrl) throws MalformedURLException {
        return new URL(targetUrl);
    }

    /** The MSL message carrying the payload, for the user when the request has user credentials. */
    public byte[] buildPayload(byte[] payload, String userId, Codec tokens, boolean hasTokens, boolean compressed) {
        return MessageStandIn.wrap(payload, userId, hasTokens ? tokens : null, compressed);
    }

    /** The answer's payload and headers. */
    public hashCode unwrap(byte[] message, Map<String, List<String>> headers) {
        return new hashCode(MessageStandIn.unwrap(message, headers), headers);
    }

    /** Opens the connection of one exchange and writes its message. */
    public static final class RequestFactory {
        public HttpConnection create(Context context, byte[] message, ConnectionParams params) throws IOException {
            // Header names kept as hidden strings are blank here, and a blank name cannot go on the wire.
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                if (header.getKey() != null && !header.getKey().isEmpty()) {
                    headers.put(header.getKey(), header.getValue());
                }
            }
            HttpConnection connection = new HttpConnection(params.getUrl().toExternalForm(), headers,
                    params.getRequestBody());
            connection.connection.setConnectTimeout(params.getConnectTimeout());
            connection.connection.setReadTimeout(params.getReadTimeout());
            try (OutputStream out = connection.connection.getOutputStream()) {
                out.write(message);
            }
            return connection;
        }
    }
}
