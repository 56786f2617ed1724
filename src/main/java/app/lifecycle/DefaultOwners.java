package app.lifecycle;

/**
 * Base of the logging sync manager: the owner of the telemetry batches kept on disk. It carries no
 * state of its own; the sync manager holds its context, agents and cache.
 */
public abstract class DefaultOwners implements LifecycleObserver2 {
    @Override
    public void onForegrounded(ActivityTrackerRef tracker) {
    }

    @Override
    public void onBackgrounded(ActivityTrackerRef tracker) {
    }
}
