// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley;

import java.util.concurrent.PriorityBlockingQueue;

public abstract class NetworkDispatcherFactory {
    public abstract NetworkDispatcher a(PriorityBlockingQueue queue, Network network, Cache cache, ResponseDelivery delivery, String name);
}
