// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

public class NetworkDispatcher extends com.android.volley.NetworkDispatcher {
    public NetworkDispatcher(BlockingQueue queue, Network network, Cache cache, ResponseDelivery delivery, String name) {
        super(queue, network, cache, delivery);
        if (name != null) {
            setName(name);
        }
    }

    /** Stops the dispatcher. */
    public void a() {
        quit();
    }
}
