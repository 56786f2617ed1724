// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley;

import java.util.Collections;
import java.util.Map;

/**
 * The fork's request. It is not stock Volley's Request (whose public names would clash with its subclasses'
 * members); the queue hands each one to stock Volley wrapped in a stock request (RequestQueue.StockRequest).
 */
public abstract class Request<T> {
    public enum Priority { LOW, NORMAL, HIGH, IMMEDIATE }

    /** The HTTP method (0 = GET, 1 = POST). */
    public int c;
    /** The retry policy the queue owner sets; null leaves stock Volley's default. */
    public DefaultRetryPolicy l;
    boolean shouldCache = true;
    private volatile boolean canceled;
    com.android.volley.Request<T> stock;
    /** The connection the HTTP stack opened for the request, once it has. */
    public java.net.HttpURLConnection connection;

    public Request(int method) {
        this.c = method;
    }

    /** The URL after a redirect. */
    public static String a(String url, String redirectUrl) {
        return redirectUrl;
    }

    /** Marks the request as one that is never answered from the cache. */
    public void t() {
        shouldCache = false;
    }

    public int getMethod() {
        return c;
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    /** The tag the request is queued under. */
    public Object getDefaultTag() {
        return null;
    }

    /** The body's content type. */
    public String d() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The request's headers. */
    public Map<String, String> f() throws AuthFailureError {
        return Collections.emptyMap();
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return f();
    }

    /** The form parameters of the body, if any. */
    public Map<String, String> h() throws AuthFailureError {
        return null;
    }

    /** The raw body, if the request sends one (else the form parameters of h()). */
    public byte[] getBody() throws AuthFailureError {
        return null;
    }

    /** The traffic-stats tag. */
    public int o() {
        return 0;
    }

    /** The URL. */
    public String p() {
        return null;
    }

    /** Told of a redirect; stock Volley's HTTP stack follows redirects itself. */
    public void a(String redirectUrl) {
    }

    /** Parses the response. */
    public Response<T> a(NetworkResponse response) {
        return null;
    }

    public Response<T> parseNetworkResponse(NetworkResponse response) {
        return a(response);
    }

    /** Delivers an error. */
    public void a(VolleyError error) {
    }

    /** Delivers the parsed result. */
    protected abstract void a(T response);

    /** Refines a network error before it is delivered. */
    public VolleyError b(VolleyError error) {
        return error;
    }

    /** Told of the connection its HTTP stack opened for it. */
    public void set(java.net.HttpURLConnection connection) {
        this.connection = connection;
    }

    public void cancel() {
        canceled = true;
        com.android.volley.Request<T> queued = stock;
        if (queued != null) {
            queued.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }
}
