// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley;

public class Response<T> {
    public final T a;
    public final com.android.volley.Cache.Entry b;
    public final VolleyError c;

    public Response(T result, com.android.volley.Cache.Entry cacheEntry) {
        this.a = result;
        this.b = cacheEntry;
        this.c = null;
    }

    public Response(VolleyError error) {
        this.a = null;
        this.b = null;
        this.c = error;
    }

    com.android.volley.Response<T> toStock() {
        return c == null ? com.android.volley.Response.success(a, b) : com.android.volley.Response.<T>error(c);
    }
}
