// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher extends com.android.volley.CacheDispatcher {
    /** Set by the queue's owner before it interrupts the dispatcher to stop it. */
    public volatile boolean e;

    public CacheDispatcher(BlockingQueue cacheQueue, BlockingQueue networkQueue, Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (e) {
            e = false;
            quit();
        } else {
            super.interrupt();
        }
    }
}
