// Holder of hidden strings for its callers; decodes nothing.
package com.netflix.mediaclient.util

object StringDecoder {
    @JvmStatic fun decode(value: String): String = value
}
