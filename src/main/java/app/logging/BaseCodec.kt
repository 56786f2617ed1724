package app.logging

/** Base of the holders that give their class a log tag. */
open class BaseCodec(val logTag: String)
