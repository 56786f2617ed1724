/*
 * Routes the logging library's local diagnostic output to the app's Log class under one tag, and
 * supplies decodeString, which the telemetry classes use to fill their string fields in their
 * static initializers.
 */
package app.telemetry;

import com.netflix.cl.Platform;
import com.netflix.mediaclient.Log;

/**
 * Platform logger that provides diagnostic output.
 */
class PlatformLogger implements Platform.LocalLogger {
    static String logTag;

    static {
        initStrings(false);
    }

    final LoggerPlatform delegate;

    /**
     * Creates an instance of the platform logger.
     *
     * @param delegate The platform this logger belongs to.
     */
    public PlatformLogger(LoggerPlatform delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDebug() {
        // Debug output is always reported as enabled.
        return true;
    }

    @Override
    public void debug(String message) {
        String tag = logTag;
        Log.debug(tag, message);
    }

    @Override
    public void debug(String format, Object... args) {
        String tag = logTag;
        Log.debugFormat(tag, format, args);
    }

    @Override
    public void error(String message) {
        String tag = logTag;
        Log.error(tag, message);
    }

    @Override
    public void error(String format, Object... args) {
        String tag = logTag;
        Log.errorFormatted(tag, format, args);
    }

    public static char[] decodeTable;

    /**
     * Decodes a string by XOR-ing each character with a lazily generated key table.
     */
    public static String decodeString(String encodedString) {
        // Built lazily on the first call, so the table exists no matter which class's static
        // initializer calls first.
        if (decodeTable == null) {
            char[] table = new char[0x7fff];
            decodeTable = table;
            int state = 3;
            // Each entry depends on the previous one and on its index, so the same table is
            // produced on every run.
            for (int i = 0; i < 0x7fff; i++) {
                state = (state + (state ^ i) + 0x60) % 0x3f;
                decodeTable[i] = (char) state;
            }
        }

        char[] encodedArray = encodedString.toCharArray();
        char[] decodedArray = new char[encodedString.length()];
        // Character i is XORed with table entry i; input longer than 0x7fff characters would index
        // past the table and throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < encodedString.length(); i++) {
            decodedArray[i] += (char) (encodedArray[i] ^ decodeTable[i]);
        }
        return new String(decodedArray);
    }

    /**
     * Initializes the string constants.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logTag = decodeString("");
    }
}
