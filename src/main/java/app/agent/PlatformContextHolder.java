/*
 * Keeps one process-wide PlatformClientContext in a static field and logs each read and write made
 * through getContext and setContext.
 */
package app.agent;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * Static holder for the current PlatformClientContext.
 */
public abstract class PlatformContextHolder {
    static String setContextMsg;
    static String getContextMsg;
    static String logTag;

    /**
     * The field is public, so assignments made directly to it bypass setContext and its log line.
     */
    public static PlatformClientContext context;

    public static PlatformClientContext getContext() {
        Log.debugFormat(logTag, getContextMsg, new Object[]{context});
        return context;
    }

    public static void setContext(PlatformClientContext context) {
        Log.debugFormat(logTag, setContextMsg, new Object[]{context});
        PlatformContextHolder.context = context;
    }

    static {
        initStrings(false);
    }

    /**
     * Assigns the log tag and messages; with true it runs the assignments twice.
     */
    public static void initStrings(boolean bl) {
        if (bl) {
            PlatformContextHolder.initStrings(false);
        }
        setContextMsg = AgentRegistry.decodeString("");
        getContextMsg = AgentRegistry.decodeString("");
        logTag = AgentRegistry.decodeString("");
    }
}
