package app.telemetry;

import com.netflix.cl.Logger;

/** The events the logger holds before they go into an envelope. */
public final class EventBuffer {
    /** Hands what waits to the sender. */
    public void flush() {
        Logger.flush();
    }

    /** Whether events wait. */
    public boolean getHasPending() {
        return Logger.INSTANCE.getPendingCount() > 0;
    }

    /** Whether the logger runs and so can take events. */
    public boolean isAvailable() {
        return !Logger.INSTANCE.isDisabled();
    }
}
