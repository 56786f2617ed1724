/*
 * Prepares an HttpURLConnection with fixed timeouts, streaming mode and caller headers. It hands
 * out LazyResponseInputStream instances, which connect only on the first read. The response stream
 * is stored back on this object, so every stream it returns shares that one stream.
 */
package app.http;

import app.net.StreamSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public final class HttpConnection implements StreamSource {
    public final HttpURLConnection connection;
    public InputStream inputStream;
    public final String url;
    public final Object tag;

    public HttpConnection(String str, Map map, Object obj) throws IOException {
        this.url = str;
        this.tag = obj;
        this.connection = (HttpURLConnection) new URL(str).openConnection();
        // Chunked mode with 1024-byte chunks sends a request body without buffering it to learn
        // its length. Both timeouts are 5000 ms.
        this.connection.setChunkedStreamingMode(1024);
        this.connection.setConnectTimeout(5000);
        this.connection.setReadTimeout(5000);
        this.connection.setDoOutput(true);
        // A null map adds no headers. Keys and values must be Strings, or the casts throw
        // ClassCastException. addRequestProperty appends to an existing header of the same name
        // rather than replacing it.
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                this.connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
        }
    }

    public final InputStream openStream() {
        return new LazyResponseInputStream(this);
    }
}
