/*
 * Gathers the replies to one store read and reports a single outcome to an NgpStoreReadListener.
 * Callers set the expected reply count and start the timer, then feed each reply to onResponse,
 * which asks the listener whether the reply is valid and keeps the latest valid one. The shared
 * completed flag lets notifyReadDone and completeEmpty deliver at most one onNgpStoreReadDone
 * call; any later attempt only logs.
 */
package com.netflix.nfgsdk.internal.storage;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpStoreReadListener;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collects a series of store read responses and notifies the listener once.
 */
public class StoreReadCollector<T> {
    public static String decryptString(String s) { return decode(s); }
    public static char[] decodeTable;
    /**
     * Ten seconds, counted from startTimer; once that much time has passed, isReadyToComplete
     * returns true even if no valid reply has arrived.
     */
    static final long timeoutMillis = TimeUnit.SECONDS.toMillis(10);
    private final AtomicBoolean completed = new AtomicBoolean(false);

    private int responseCount = 0;
    private int validCount = 0;
    private int expectedResponses = 0;
    private long startTime;
    private long lastCheckTime;
    private T last;
    private final NgpStoreReadListener listener;

    public StoreReadCollector(NgpStoreReadListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a 32767-entry table on first use from a fixed recurrence, where each entry depends on
     * the previous entry and its index and is reduced mod 63. Each input char is then XORed with
     * the table entry at the same position, so the output has the same length as the input.
     */
    public static String decode(String s) {
        char[] table = StoreReadCollector.decodeTable;
        int i = 0;
        if (table == null) {
            // Build the shared decode table on first use.
            StoreReadCollector.decodeTable = new char[32767];
            int value = 3;
            for (int j = 0; j < 32767; j++) {
                value = (value + (value ^ j) + 104) % 63;
                StoreReadCollector.decodeTable[j] = (char) value;
            }
        }
        char[] result = new char[s.length()];
        char[] chars = s.toCharArray();
        for (; i < s.length(); i++) {
            result[i] += (char) (chars[i] ^ StoreReadCollector.decodeTable[i]);
        }
        return new String(result);
    }

    private void notifyReadDone(String correlationId, T result) {
        // getAndSet lets only the first caller, counting both this method and completeEmpty, see
        // false, so the listener is told once.
        boolean shouldNotify = !completed.getAndSet(true);
        if (shouldNotify) {
            Log.a(decode(""), decode(""), correlationId);
            listener.onNgpStoreReadDone(result);
        } else {
            Log.e(decode(""), decode(""), correlationId);
        }
    }

    public void setExpectedResponses(int count) {
        Log.a(decode(""), decode(""), count);
        this.expectedResponses = count;
    }

    /**
     * Records the check time and returns true once any valid reply has arrived or the timeout has
     * elapsed. startTimer must run first: while startTime is still 0, the current time already
     * exceeds 10000 ms, so this returns true.
     */
    public boolean isReadyToComplete() {
        lastCheckTime = System.currentTimeMillis();
        boolean response = validCount >= 1;
        boolean timout = lastCheckTime >= startTime + timeoutMillis;
        Log.a(decode(""), decode(""), response, timout);
        return response || timout;
    }

    /**
     * Marks the Collector as completed without a result.
     */
    public void completeEmpty() {
        boolean shouldNotify = !completed.getAndSet(true);
        if (shouldNotify) {
            Log.a(decode(""), decode(""));
            listener.onNgpStoreReadDone(null);
        } else {
            Log.f(decode(""), decode(""));
        }
    }

    /**
     * Synchronized so that responseCount, validCount and last stay consistent when replies arrive
     * on several threads.
     */
    public synchronized void onResponse(String correlationId, T response) {
        responseCount++;
        Log.c(decode(""), decode(""), correlationId, responseCount);
        if (listener.isResponseValid(response)) {
            validCount++;
            last = response;
        } else {
            Log.f(decode(""), decode("") + response);
        }
        if (isReadyToComplete()) {
            Log.a(decode(""), decode(""), validCount);
            notifyReadDone(correlationId, last);
        } else if (responseCount == expectedResponses) {
            notifyReadDone(correlationId, response);
        }
    }

    public void startTimer() {
        startTime = System.currentTimeMillis();
        Log.a(decode(""), decode(""));
    }
}
