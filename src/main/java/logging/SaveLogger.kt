package logging

/** The cloud save event logger under the name the session holds it by. */
typealias SaveLogger = app.zenvadex.ZenvaDexLogger
