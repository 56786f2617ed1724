/*
 * Sets the companion tagName once at class load through CpuMetricsCollector2.decodeString, and
 * every instance passes it to the BaseCodec constructor.
 */
package app.metrics2

import app.logging.BaseCodec

class MetricsConstantsB : BaseCodec(tagName) {
    companion object {
        var tagName: String = ""

        init {
            initConstantsB()
        }

        @JvmStatic
        fun initConstantsB(force: Boolean = false) {
            if (force) {
                initConstantsB()
            }
            tagName = CpuMetricsCollector2.decodeString("")
        }

    }
}
