package app.lifecycle

/**
 * The activity tracker as its observers are handed it.
 */
interface ActivityTrackerRef
