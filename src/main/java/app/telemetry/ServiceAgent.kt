package app.telemetry

/** The agent that runs client logging; TelemetryScheduler is the one. */
interface ServiceAgent
