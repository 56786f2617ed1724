/*
 * Sets a decoded log tag in the companion when the class loads and passes it to the BaseCodec
 * constructor.
 */
package app.interceptor

import codec.BaseCodec

class CacheLogTag : BaseCodec(
    logTag) {
    companion object {
        private var logTag: String = ""

        init {
            initLogTag(false)
        }

        fun initLogTag(isReset: Boolean) {
            if (isReset) {
                initLogTag(false)
            }
            logTag = OperationHeaderInterceptor.decode("")
        }
    }
}
