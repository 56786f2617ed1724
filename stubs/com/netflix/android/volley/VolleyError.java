// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley;

public class VolleyError extends com.android.volley.VolleyError {
    /** The response that came with the error, if any. */
    public final NetworkResponse a;

    public VolleyError() {
        this.a = null;
    }

    public VolleyError(NetworkResponse response) {
        super(response);
        this.a = response;
    }

    public VolleyError(String message) {
        super(message);
        this.a = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.a = null;
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
        this.a = null;
    }

    VolleyError(NetworkResponse response, Throwable cause) {
        super(cause);
        this.a = response;
    }

    /** Stock Volley's errors as the fork's: a server error stays one, the others keep their cause. */
    static VolleyError of(com.android.volley.VolleyError error) {
        if (error == null || error instanceof VolleyError) {
            return (VolleyError) error;
        }
        NetworkResponse response = NetworkResponse.of(error.networkResponse);
        if (error instanceof com.android.volley.ServerError) {
            return new ServerError(response);
        }
        if (error instanceof com.android.volley.AuthFailureError) {
            return new AuthFailureError(error.getMessage(), error.getCause());
        }
        return new VolleyError(response, error.getCause() != null ? error.getCause() : error);
    }
}
