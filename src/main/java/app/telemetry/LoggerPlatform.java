package app.telemetry;

import com.netflix.cl.Platform;

/** The app's side of the client logger: its diagnostics go to the app's log. */
public final class LoggerPlatform extends Platform {
    private final PlatformLogger localLogger = new PlatformLogger(this);

    @Override
    protected Platform.LocalLogger localLogger() {
        return localLogger;
    }
}
