// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley;

import java.util.Collections;
import java.util.Map;

public abstract class Request<T> extends com.android.volley.Request<T> {
    /** The HTTP method (0 = GET, 1 = POST). */
    public int c;
    /** The retry policy the queue owner sets; null leaves stock Volley's default. */
    public DefaultRetryPolicy l;

    public Request(int method) {
        super(method, null, null);
        this.c = method;
    }

    /** The URL after a redirect. */
    public static String a(String url, String redirectUrl) {
        return redirectUrl;
    }

    /** Marks the request as one that is never answered from the cache. */
    public void t() {
        setShouldCache(false);
    }

    public String d() {
        return super.getBodyContentType();
    }

    public Map<String, String> f() throws AuthFailureError {
        return Collections.emptyMap();
    }

    public Map<String, String> h() throws AuthFailureError {
        return null;
    }

    public int o() {
        return super.getTrafficStatsTag();
    }

    public String p() {
        return super.getUrl();
    }

    /** Told of a redirect; stock Volley's HTTP stack follows redirects itself. */
    public void a(String redirectUrl) {
    }

    public Response<T> a(NetworkResponse response) {
        return null;
    }

    public Response<T> parseNetworkResponse(NetworkResponse response) {
        return a(response);
    }

    public void a(VolleyError error) {
    }

    protected abstract void a(T response);

    public VolleyError b(VolleyError error) {
        return error;
    }

    @Override
    public String getUrl() {
        return p();
    }

    @Override
    public String getBodyContentType() {
        return d();
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        try {
            return f();
        } catch (AuthFailureError e) {
            throw new com.android.volley.AuthFailureError(e.getMessage(), e);
        }
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        try {
            return h();
        } catch (AuthFailureError e) {
            throw new com.android.volley.AuthFailureError(e.getMessage(), e);
        }
    }

    @Override
    public int getTrafficStatsTag() {
        return o();
    }

    @Override
    public com.android.volley.RetryPolicy getRetryPolicy() {
        return l != null ? l : super.getRetryPolicy();
    }

    @Override
    protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Response<T> parsed = parseNetworkResponse(NetworkResponse.of(response));
        return parsed == null ? null : parsed.toStock();
    }

    @Override
    protected com.android.volley.VolleyError parseNetworkError(com.android.volley.VolleyError error) {
        return b(VolleyError.of(error));
    }

    @Override
    protected void deliverResponse(T response) {
        a(response);
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        a(VolleyError.of(error));
    }
}
