package com.netflix.games.util

/** A class that logs through its logger under its own tag. */
interface LoggingContext {
    val logger: Logger
    val tag: String

    fun logDebug(msg: String) = logger.debug(tag, msg)

    fun logInfo(msg: String) = logger.info(tag, msg)

    fun logError(msg: String) = logger.error(tag, msg)
}
