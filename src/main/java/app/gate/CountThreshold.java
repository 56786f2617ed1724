/*
 * Gate condition that passes once the owning gate's current count reaches a fixed limit. It logs
 * the count and limit under the gate's tag on every check. check ignores both of its arguments and
 * reads the count from the gate's getCount.
 */
package app.gate;

import app.condition.GateCondition;

import com.netflix.mediaclient.Log;

public class CountThreshold implements GateCondition {
    private final int limit;
    final ListenerGate gate;
    static String belowPrefix;
    static String reachedSuffix;
    static String belowSuffix;
    static String reachedPrefix;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        belowPrefix = SourceCheck.decodeString("");
        reachedSuffix = SourceCheck.decodeString("");
        belowSuffix = SourceCheck.decodeString("");
        reachedPrefix = SourceCheck.decodeString("");
    }

    public CountThreshold(ListenerGate listenerGate, int i) {
        this.gate = listenerGate;
        this.limit = i;
    }

    @Override // app.condition.GateCondition
    public boolean check(int i, long j) {
        int count = this.gate.getCount();
        // The comparison is inclusive: with a limit of 3, a count of 3 passes and a count of 2
        // does not.
        if (count >= this.limit) {
            Log.debug(this.gate.tag, new StringBuilder(reachedPrefix).append(count).append(reachedSuffix).append(this.limit).toString());
            return true;
        }
        Log.debug(this.gate.tag, new StringBuilder(belowPrefix).append(count).append(belowSuffix).append(this.limit).toString());
        return false;
    }
}
