/*
 * Gives BaseCodec a log tag that the companion's init decodes before the first instance is
 * constructed.
 */
package app.navigation

import codec.BaseCodec

class ActionLogTag : BaseCodec(logTag) {
    companion object {
        lateinit var logTag: String

        init {
            initTag(false)
        }

        fun initTag(forceInit: Boolean) {
            if (forceInit) {
                initTag(false)
            }
            logTag = StringDecoder.decode("")
        }
    }
}
