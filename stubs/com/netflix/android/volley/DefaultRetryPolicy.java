// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley;

public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {
    public DefaultRetryPolicy(int initialTimeoutMs, float backoffMultiplier) {
        super(initialTimeoutMs, DEFAULT_MAX_RETRIES, backoffMultiplier);
    }

    /** The retries made so far. */
    public int b() {
        return getCurrentRetryCount();
    }
}
