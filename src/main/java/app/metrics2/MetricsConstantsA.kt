/*
 * Sets the companion tagName once at class load through CpuMetricsCollector2.decodeString, and
 * every instance passes it to the BaseCodec constructor.
 */
package app.metrics2

import app.logging.BaseCodec

class MetricsConstantsA : BaseCodec(tagName) {
    companion object {
        var tagName: String = ""

        init {
            initConstantsA()
        }

        @JvmStatic
        fun initConstantsA(force: Boolean = false) {
            if (force) {
                initConstantsA()
            }
            tagName = CpuMetricsCollector2.decodeString("")
        }

    }
}
