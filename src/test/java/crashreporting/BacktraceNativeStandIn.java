package crashreporting;

import backtraceio.library.BacktraceDatabase;
import backtraceio.library.base.BacktraceBase;
import backtraceio.library.enums.UnwindingMode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Backtrace library's native part (libbacktrace-native and its crashpad handler, built for Android's
 * C library only), which the Robolectric host can't load. Registered in robolectric.properties, which makes Robolectric
 * instrument the two classes: their System.loadLibrary call is then skipped. The native crash handler does not start
 * on this host (native crashes are not captured), and the attributes it would be told of stay with the Java client.
 * The rest of the library runs as served. Tests only.
 */
@Implements(BacktraceDatabase.class)
public class BacktraceNativeStandIn {
    @Implementation
    protected boolean initialize(String url, String databasePath, String handlerPath, String[] attributeKeys,
            String[] attributeValues, String[] attachmentPaths, boolean enableClientSideUnwinding,
            UnwindingMode unwindingMode) {
        return false;
    }

    @Implementation
    protected void addAttribute(String key, String value) {
    }

    @Implementation
    protected void disable() {
    }

    /** BacktraceBase loads the native library in its static init; its native dumps are not called by the SDK. */
    @Implements(BacktraceBase.class)
    public static class Client {
    }
}
