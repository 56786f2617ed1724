package app.zenvadex

/** Receives the cloud save read and write events; ZenvaDexLogger is the one in use. */
interface AnalyticsTracker
