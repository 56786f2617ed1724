// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/** The queues and dispatchers; its owner starts the dispatchers itself. */
public class RequestQueue {
    private final AtomicInteger sequence = new AtomicInteger();
    /** Requests that may be answered from the cache. */
    public final PriorityBlockingQueue d = new PriorityBlockingQueue();
    /** Requests for the network. */
    public final PriorityBlockingQueue e = new PriorityBlockingQueue();
    public final Cache f;
    public final Network g;
    public final ResponseDelivery h;
    public final NetworkDispatcher[] i = new NetworkDispatcher[4];
    public CacheDispatcher j;
    public final NetworkDispatcherFactory k;
    /** Prefix of the dispatcher threads' names, if any. */
    public String l;

    public RequestQueue(Cache cache, Network network, ResponseDelivery delivery, NetworkDispatcherFactory factory) {
        this.f = cache;
        this.g = network;
        this.h = delivery;
        this.k = factory;
    }

    /** Adds a request to the queue it belongs on. */
    public <T> Request<T> a(Request<T> request) {
        request.setSequence(sequence.incrementAndGet());
        request.addMarker("add-to-queue");
        if (request.shouldCache()) {
            d.add(request);
        } else {
            e.add(request);
        }
        return request;
    }
}
