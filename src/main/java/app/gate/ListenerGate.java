/*
 * Decides whether a subclass may start its work: tryStart asks canProceed and, on success, calls
 * the subclass's setActive(true). canProceed refuses until markReady has been called and while
 * busy is set. After that it passes if any registered GateCondition passes, or if none are
 * registered. Each condition receives the subclass's getCount and the start time captured when the
 * gate was built.
 */
package app.gate;

import android.os.SystemClock;

import app.condition.GateCondition;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ListenerGate {
    /**
     * Starts as defaultTag and is replaced by scopedTag in the constructor.
     */
    protected String tag = defaultTag;
    /**
     * Captured once at construction; canProceed hands this value to each condition, and
     * ElapsedTimeCheck measures from it.
     */
    protected long startTime = SystemClock.elapsedRealtime();
    protected AtomicBoolean busy = new AtomicBoolean(false);
    protected AtomicBoolean ready = new AtomicBoolean(false);
    protected List<GateCondition> listeners = Collections.synchronizedList(new ArrayList<>());
    static String noListenersMessage;
    static String defaultTag;
    static String busyMessage;
    static String notStartedMessage;
    static String listenerCountPrefix;
    static String scopedTag;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        defaultTag = SourceCheck.decodeString("");
        notStartedMessage = SourceCheck.decodeString("");
        scopedTag = SourceCheck.decodeString("");
        busyMessage = SourceCheck.decodeString("");
        listenerCountPrefix = SourceCheck.decodeString("");
        noListenersMessage = SourceCheck.decodeString("");
    }

    public ListenerGate() {
        this.tag = scopedTag;
    }

    public boolean tryStart() {
        if (canProceed()) {
            setActive(true);
            return true;
        }
        return false;
    }

    /**
     * Null listeners are dropped silently, so the loop in canProceed never sees a null.
     */
    public void addListener(GateCondition listener) {
        if (listener == null) {
            return;
        }
        this.listeners.add(listener);
    }

    public boolean isBusy() {
        return this.busy.get();
    }

    public boolean canProceed() {
        if (!this.ready.get()) {
            Log.warn(this.tag, notStartedMessage);
            return false;
        }
        if (this.busy.get()) {
            Log.debug(this.tag, busyMessage);
            return false;
        }
        if (this.listeners.size() > 0) {
            Log.debug(this.tag, new StringBuilder(listenerCountPrefix).append(this.listeners.size()).toString());
            // Conditions are combined by OR in insertion order: the first to return true ends the
            // loop, and later conditions are not called.
            for (GateCondition listener : this.listeners) {
                if (listener.check(getCount(), this.startTime)) {
                    return true;
                }
            }
            return false;
        }
        // With no conditions registered, the gate opens as soon as it is ready and not busy.
        Log.debug(this.tag, noListenersMessage);
        return true;
    }

    public void markReady() {
        this.ready.set(true);
    }

    public abstract int getCount();

    public abstract void setActive(boolean z);
}
