package logging

/** Base of the companions that give their class a log tag. */
open class LogTagHolder(val logTag: String)
