package analytics

/** The cloud save event logger under the name the slot manager takes it by. */
typealias CloudSaveEventLogger = app.zenvadex.ZenvaDexLogger
