package app.stats.timing

/** A collector that samples only while the app is in the foreground. */
interface ForegroundCollector

/** A collector that also samples while the app is in the background. */
interface BackgroundCollector
