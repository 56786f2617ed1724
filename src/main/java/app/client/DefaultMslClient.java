package app.client;

import android.content.Context;
import android.os.Looper;

import app.agents.StringCipher;
import app.text.TextCodec;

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

import com.netflix.mediaclient.Log;

import org.json.JSONException;
import org.json.JSONObject;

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
    /** Where the MSL agent's own messages (the handshake) are posted. */
    public final String endpoint;
    /** The tokens and user ID tokens of the session. */
    public final MslStore store;
    /** The store, as the user ID tokens are read and copied between identities. */
    public final MslStore userIdTokenStore;

    public DefaultMslClient(Context context, int connectTimeout, int readTimeout) {
        this(context, null, connectTimeout, readTimeout);
    }

    public DefaultMslClient(Context context, String endpoint, int connectTimeout, int readTimeout) {
        this.context = context;
        this.endpoint = endpoint;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.store = new MslStore(context);
        this.userIdTokenStore = store;
    }

    /** The MSL agent's own request: the message's entity and user parts, its version and the payload, if any. */
    public JSONObject buildRequest(byte[] payload) throws JSONException {
        JSONObject root = new JSONObject();
        root.put(StringCipher.decode(""), new JSONObject());
        root.put(StringCipher.decode(""), new JSONObject());
        root.put(StringCipher.decode(""), 1);
        if (payload != null) {
            root.put(StringCipher.decode(""), new JSONObject().put(StringCipher.decode(""), TextCodec.toText(payload)));
        }
        return root;
    }

    /** Before each try of a request: a retry waits a second, which may not be done on the main thread. */
    public void onAttempt(int attempt) {
        if (attempt > 0) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException(StringCipher.decode(""));
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The last try of a request failed. */
    public void onAttemptsExhausted(int attempts, Throwable error) {
        Log.errorFormat(StringCipher.decode(""), error, StringCipher.decode(""), attempts);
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
