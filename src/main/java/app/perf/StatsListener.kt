package app.perf

/** The policy a statistics collector runs under; collectors only check that one is set. */
interface StatsListener
