package codec

/**
 * Base of the objects that hold a name decoded by their hidden-string holder; it keeps the name
 * as it is given.
 */
open class BaseCodec(val name: String)
