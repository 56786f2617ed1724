/*
 * Gate condition that passes once more than a fixed number of milliseconds has gone by since the
 * start time passed to check. Elapsed time is measured with SystemClock.elapsedRealtime and logged
 * under the owning gate's tag, whichever way the check goes.
 */
package app.gate;

import android.os.SystemClock;

import app.condition.GateCondition;

import com.netflix.mediaclient.Log;

public class ElapsedTimeCheck implements GateCondition {
    final ListenerGate gate;
    private final long timeoutMillis;
    static String elapsedPrefix;
    static String withinSuffix;
    static String exceededSuffix;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        exceededSuffix = SourceCheck.decodeString("");
        withinSuffix = SourceCheck.decodeString("");
        elapsedPrefix = SourceCheck.decodeString("");
    }

    public ElapsedTimeCheck(ListenerGate listenerGate, long j) {
        this.gate = listenerGate;
        this.timeoutMillis = j;
    }

    @Override // app.condition.GateCondition
    public boolean check(int i, long j) {
        long elapsed = SystemClock.elapsedRealtime() - j;
        // The comparison is strict: with a timeout of 5000 and a start of 1000, a check at 6000
        // gives an elapsed time of 5000 and fails, while a check at 6001 passes.
        if (elapsed > this.timeoutMillis) {
            Log.debug(this.gate.tag, new StringBuilder(elapsedPrefix).append(elapsed).append(exceededSuffix).append(this.timeoutMillis).toString());
            return true;
        }
        Log.debug(this.gate.tag, new StringBuilder(elapsedPrefix).append(elapsed).append(withinSuffix).append(this.timeoutMillis).toString());
        return false;
    }
}
