package codec

/**
 * Base of the objects that hold a log tag decoded by their hidden-string holder; the tag is kept
 * as it is given.
 */
open class BaseCodec(val logTag: String)
