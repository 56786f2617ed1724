// Holder of hidden strings for its callers; decodes nothing.
package com.netflix.nfgsdk.internal

object Strings {
    @JvmStatic fun decode(value: String): String = value
}
