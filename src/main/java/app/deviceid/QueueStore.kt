package app.deviceid

/** The store of the telemetry scheduler's queue, as the sync manager hands it out. */
interface QueueStore
