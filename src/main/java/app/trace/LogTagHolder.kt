/*
 * Singleton codec whose BaseCodec is built from a decoded string.
 */
package app.trace

import app.logging.BaseCodec

object LogTagHolder : BaseCodec(TraceStrings.decode(""))
