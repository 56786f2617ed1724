// Stand-in for the maker's Volley fork (com.netflix.android.volley, not served): only the members the
// callers use, under the fork's letters, handing the work to stock Volley (com.android.volley 1.2.1).
package com.netflix.android.volley;

import java.util.Map;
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

    /** Adds a request to the queue it belongs on, as a stock request. */
    public <T> Request<T> a(Request<T> request) {
        StockRequest<T> stock = new StockRequest<>(request);
        request.stock = stock;
        stock.setSequence(sequence.incrementAndGet());
        stock.addMarker("add-to-queue");
        if (stock.shouldCache()) {
            d.add(stock);
        } else {
            e.add(stock);
        }
        return request;
    }

    /** The stock request a queued fork request travels as. */
    public static <T> com.android.volley.Request<T> stockOf(Request<T> request) {
        return request.stock;
    }

    /** The fork request behind a stock request of this queue. */
    public static Request<?> forkOf(com.android.volley.Request<?> request) {
        return request instanceof StockRequest ? ((StockRequest<?>) request).request : null;
    }

    /** A fork request as stock Volley sees it: each step is the fork request's own. */
    static final class StockRequest<T> extends com.android.volley.Request<T> {
        private final Request<T> request;

        StockRequest(Request<T> request) {
            super(request.c, null, null);
            this.request = request;
            setShouldCache(request.shouldCache);
            if (request.l != null) {
                setRetryPolicy(request.l);
            }
            setTag(request.getDefaultTag());
        }

        @Override
        public String getUrl() {
            return request.p();
        }

        @Override
        public String getBodyContentType() {
            return request.d();
        }

        @Override
        public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
            try {
                return request.getHeaders();
            } catch (AuthFailureError e) {
                throw new com.android.volley.AuthFailureError(e.getMessage(), e);
            }
        }

        @Override
        protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
            try {
                return request.h();
            } catch (AuthFailureError e) {
                throw new com.android.volley.AuthFailureError(e.getMessage(), e);
            }
        }

        @Override
        public byte[] getBody() throws com.android.volley.AuthFailureError {
            try {
                byte[] body = request.getBody();
                return body != null ? body : super.getBody();
            } catch (AuthFailureError e) {
                throw new com.android.volley.AuthFailureError(e.getMessage(), e);
            }
        }

        @Override
        public Priority getPriority() {
            return Priority.valueOf(request.getPriority().name());
        }

        @Override
        public int getTrafficStatsTag() {
            return request.o();
        }

        @Override
        public boolean isCanceled() {
            return request.isCanceled() || super.isCanceled();
        }

        @Override
        protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
            Response<T> parsed = request.parseNetworkResponse(NetworkResponse.of(response));
            return parsed == null ? null : parsed.toStock();
        }

        @Override
        protected com.android.volley.VolleyError parseNetworkError(com.android.volley.VolleyError error) {
            return request.b(VolleyError.of(error));
        }

        @Override
        protected void deliverResponse(T response) {
            request.a(response);
        }

        @Override
        public void deliverError(com.android.volley.VolleyError error) {
            request.a(VolleyError.of(error));
        }
    }
}
