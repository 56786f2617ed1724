/*
 * Dispatcher factory that logs each dispatcher's name at debug level, then builds a plain
 * NetworkDispatcher with the same queue, network, cache and delivery. Its log tag and message come
 * from ContextHolder.decode and are set once when the class loads.
 */
package app.http;

import com.netflix.android.volley.Cache;
import com.netflix.android.volley.Network;
import com.netflix.android.volley.NetworkDispatcher;
import com.netflix.android.volley.NetworkDispatcherFactory;
import com.netflix.android.volley.ResponseDelivery;
import com.netflix.mediaclient.Log;

import java.util.concurrent.PriorityBlockingQueue;

public final class LoggingDispatcherFactory extends NetworkDispatcherFactory {
    static String logMessage;
    static String logTag;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            // With true it recurses once with false before assigning, so both fields end up the
            // same either way.
            initStrings(false);
        }
        logMessage = ContextHolder.decode("");
        logTag = ContextHolder.decode("");
    }

    @Override
    public final NetworkDispatcher a(PriorityBlockingQueue priorityBlockingQueue, Network network, Cache cache, ResponseDelivery responseDelivery, String str) {
        Log.d(logTag, logMessage, new Object[]{str});
        return new NetworkDispatcher(priorityBlockingQueue, network, cache, responseDelivery, str);
    }
}
