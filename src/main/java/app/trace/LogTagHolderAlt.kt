/*
 * A second singleton codec, also built from a decoded string given to BaseCodec.
 */
package app.trace

import app.logging.BaseCodec

object LogTagHolderAlt : BaseCodec(TraceStrings.decode(""))
