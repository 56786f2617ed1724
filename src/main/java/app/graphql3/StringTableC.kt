/*
 * Holds a companion tagName that is set once when the class loads and passed to the BaseCodec
 * constructor of every instance.
 */
package app.graphql3

import codec.BaseCodec

class StringTableC : BaseCodec(tagName) {
    companion object {
        var tagName: String = ""

        init {
            initStringsC()
        }

        @JvmStatic
        fun initStringsC(force: Boolean = false) {
            if (force) {
                initStringsC()
            }

            tagName = FetchGameContinuation.decodeString("")
        }
    }
}
