/*
 * Holds a companion tagName that is set once when the class loads and passed to the BaseCodec
 * constructor of every instance.
 */
package app.graphql3

import codec.BaseCodec

class StringTableB : BaseCodec(tagName) {
    companion object {
        var tagName: String = ""

        init {
            initStringsB()
        }

        @JvmStatic
        fun initStringsB(force: Boolean = false) {
            if (force) {
                initStringsB()
            }

            tagName = FetchGameContinuation.decodeString("")
        }

    }
}
