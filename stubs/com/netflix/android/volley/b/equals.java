// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley.b;

import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.netflix.android.volley.AuthFailureError;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.RequestQueue;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.apache.http.ProtocolVersion;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/** The fork's HttpURLConnection stack, in stock Volley's older HttpStack shape (answers as org.apache.http). */
public class equals implements HttpStack {
    /** Rewrites a request's URL before it is opened. */
    public interface set {
        String a(String url);
    }

    private final set rewriter;
    private final SSLSocketFactory sslSocketFactory;

    public equals(set rewriter, SSLSocketFactory sslSocketFactory) {
        this.rewriter = rewriter;
        this.sslSocketFactory = sslSocketFactory;
    }

    /** Opens a connection for the URL. */
    public HttpURLConnection CompositeMetrics(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    /** Opens the connection of one request. */
    public HttpURLConnection CompositeMetrics(URL url, Request<?> request) throws IOException {
        return CompositeMetrics(url);
    }

    /** Performs the request over HttpURLConnection (stock Volley's HurlStack). */
    public org.apache.http.HttpResponse p_(final Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        HurlStack stack = new HurlStack(rewriter == null ? null : rewriter::a, sslSocketFactory) {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                return equals.this.CompositeMetrics(url, request);
            }
        };
        com.android.volley.toolbox.HttpResponse response;
        try {
            response = stack.executeRequest(RequestQueue.stockOf(request), additionalHeaders);
        } catch (com.android.volley.AuthFailureError e) {
            throw new AuthFailureError(e.getMessage(), e);
        }
        BasicHttpResponse answer = new BasicHttpResponse(
                new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), response.getStatusCode(), ""));
        for (com.android.volley.Header header : response.getHeaders()) {
            answer.addHeader(header.getName(), header.getValue());
        }
        InputStream content = response.getContent();
        if (content != null) {
            answer.setEntity(new InputStreamEntity(content, response.getContentLength()));
        }
        return answer;
    }

    @Override
    public final org.apache.http.HttpResponse performRequest(com.android.volley.Request<?> request,
            Map<String, String> additionalHeaders) throws IOException, com.android.volley.AuthFailureError {
        try {
            return p_(RequestQueue.forkOf(request), additionalHeaders);
        } catch (AuthFailureError e) {
            throw new com.android.volley.AuthFailureError(e.getMessage(), e);
        }
    }
}
