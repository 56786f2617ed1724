package app.perf

/** The kinds of device statistics a performance trace collects. */
enum class StatsConfig {
    JVM_MEMORY,
    PROCESS_MEMORY,
    SYSTEM_MEMORY,
    BATTERY,
    CPU,
    FRAME_RATE,
}
