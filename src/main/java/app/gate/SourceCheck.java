/*
 * Gate condition tied to a FetcherHolder and a handler. The same class also holds decodeString,
 * which the gate classes shown here call for their static text. check logs when the source holds
 * nothing. Every path through check that completes returns false.
 */
package app.gate;

import app.condition.GateCondition;

import com.netflix.mediaclient.Log;

public final class SourceCheck implements GateCondition {
    public final FetcherHolder source;
    public final ItemObjectAdapter handler;
    static String logTag;
    static String logMessage;
    public static char[] keyTable;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logTag = decodeString("");
        logMessage = decodeString("");
    }

    /**
     * Uses the same scheme as MacSigner.decodeString but a different constant in the table
     * recurrence, so the two tables differ. Input longer than 32767 chars would index past the
     * table.
     */
    public static String decodeString(String str) {
        // Key table is built once and shared by all callers
        if (keyTable == null) {
            keyTable = new char[32767];
            char c = 3;
            for (int i = 0; i < 32767; i++) {
                c = (char) ((c + (c ^ i) + 95) % 63);
                keyTable[i] = c;
            }
        }
        char[] decoded = new char[str.length()];
        char[] chars = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            decoded[i] = (char) (decoded[i] + (chars[i] ^ keyTable[i]));
        }
        return new String(decoded);
    }

    public SourceCheck(FetcherHolder fetcherHolder, NullHandler nullHandler) {
        this.source = fetcherHolder;
        this.handler = nullHandler;
    }

    @Override // app.condition.GateCondition
    public final boolean check(int i, long j) {
        if (this.source.get() == null) {
            Log.debug(logTag, logMessage);
            return false;
        }
        // The cast throws ClassCastException if the handler is any other ItemObjectAdapter, and
        // getClass throws NullPointerException if the handler is null.
        NullHandler nullHandler = (NullHandler) this.handler;
        nullHandler.getClass();
        return false;
    }
}
