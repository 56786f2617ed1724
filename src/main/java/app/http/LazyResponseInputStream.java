/*
 * InputStream that opens an HttpConnection's response only on the first read and logs the URL, tag
 * and status code. On failure it turns HTTP error statuses into a WrappedVolleyIOException around
 * a ServerError that carries the status, error body and headers. It stores that exception so each
 * later read throws it again. The opened stream lives on the shared HttpConnection, so close acts
 * on that shared stream.
 */
package app.http;

import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.ServerError;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.net.WrappedVolleyIOException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class LazyResponseInputStream extends InputStream {
    static String logErrorMessage;
    static String logMessage;
    static String logTag;
    /**
     * Holds the failure from the first open attempt. Once it is set, this instance makes no
     * further connection attempt.
     */
    private IOException pendingException;
    final HttpConnection connection;

    static {
        initStrings(false);
    }

    public LazyResponseInputStream(HttpConnection httpConnection) {
        this.connection = httpConnection;
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logTag = ContextHolder.decode("");
        logMessage = ContextHolder.decode("");
        logErrorMessage = ContextHolder.decode("");
    }

    // Opens the response stream on first use; an HTTP error status is reported as a WrappedVolleyIOException.
    private void ensureStreamOpened() throws IOException {
        // Opens only when nothing has been opened yet and no failure is stored, so reads after the
        // first cost a single check.
        if (this.connection.inputStream == null && this.pendingException == null) {
            try {
                this.connection.inputStream = this.connection.connection.getInputStream();
                Log.i(logTag, logMessage, new Object[]{this.connection.url, this.connection.tag, Integer.valueOf(this.connection.connection.getResponseCode())});
            } catch (IOException e) {
                IOException e2 = e;
                // getResponseCode can itself throw here. That exception then escapes without being
                // stored, pendingException stays null, and the next read tries again.
                Log.e(logTag, e2, logErrorMessage, new Object[]{this.connection.url, this.connection.tag, Integer.valueOf(this.connection.connection.getResponseCode())});
                // Only 4xx and 5xx statuses get the structured ServerError; any other failure is
                // rethrown as the original IOException.
                if (this.connection.connection.getResponseCode() >= 400) {
                    int responseCode = this.connection.connection.getResponseCode();
                    TreeMap<String, String> headers = new TreeMap<>();
                    NetworkResponse response;
                    // The error body is read fully in 1024-byte chunks. If the server sent no
                    // error stream, the response carries a null body.
                    this.connection.inputStream = this.connection.connection.getErrorStream();
                    if (this.connection.inputStream != null) {
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = this.connection.inputStream.read(buffer, 0, 1024);
                            if (read == -1) {
                                break;
                            }
                            body.write(buffer, 0, read);
                        }
                        body.flush();
                        for (Map.Entry<String, List<String>> entry : this.connection.connection.getHeaderFields().entrySet()) {
                            // getHeaderFields puts the status line under a null key, which is
                            // skipped. For a header repeated with several values, put keeps only
                            // the last one.
                            if (entry.getKey() == null) { // the status line
                                continue;
                            }
                            for (String value : entry.getValue()) {
                                headers.put(entry.getKey(), value);
                            }
                        }
                        response = new NetworkResponse(responseCode, body.toByteArray(), headers, false);
                    } else {
                        response = new NetworkResponse(responseCode, null, headers, false);
                    }
                    e2 = new WrappedVolleyIOException(new ServerError(response));
                }

                this.pendingException = e2;
            }
        }

        // Also reached after a failure stored earlier, so every read rethrows the same exception
        // object.
        if (this.pendingException != null) {
            throw this.pendingException;
        }
    }

    @Override
    public int read() throws IOException {
        ensureStreamOpened();
        // Returns -1 at the end of the stream, as InputStream requires.
        return this.connection.inputStream.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        this.ensureStreamOpened();
        return this.connection.inputStream.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        // Nothing is closed if the stream was never opened, and the HttpURLConnection itself is
        // not disconnected here.
        if (this.connection.inputStream != null) {
            this.connection.inputStream.close();
        }
    }
}
