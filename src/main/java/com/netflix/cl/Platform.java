package com.netflix.cl;

/**
 * What the logger needs from the app it runs in: a local logger for its own diagnostics, the clock,
 * and the names of the logging source and schema. The app installs one through Logger.start.
 */
public abstract class Platform {
    public interface LocalLogger {
        boolean isDebug();

        void debug(String message);

        void debug(String format, Object... args);

        void error(String message);

        void error(String format, Object... args);
    }

    public enum LoggingSource { mobile }

    public enum LoggingSchema { CLv2 }

    private static volatile Platform platform;

    public static void setPlatform(Platform value) {
        platform = value;
    }

    public static Platform getPlatform() {
        return platform;
    }

    public static LocalLogger getLocalLogger() {
        Platform current = platform;
        return current != null ? current.localLogger() : SILENT;
    }

    public static long getCurrentTimeInMs() {
        Platform current = platform;
        return current != null ? current.currentTimeInMs() : System.currentTimeMillis();
    }

    public static LoggingSource getLoggingSource() {
        return LoggingSource.mobile;
    }

    public static LoggingSchema getLoggingSchema() {
        return LoggingSchema.CLv2;
    }

    protected abstract LocalLogger localLogger();

    protected long currentTimeInMs() {
        return System.currentTimeMillis();
    }

    private static final LocalLogger SILENT = new LocalLogger() {
        public boolean isDebug() { return false; }
        public void debug(String message) { }
        public void debug(String format, Object... args) { }
        public void error(String message) { }
        public void error(String format, Object... args) { }
    };
}
