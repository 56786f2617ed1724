// Holder of hidden strings for its callers; decodes nothing.
package com.netflix.cl.model

object InputKind {
    @JvmStatic fun decodeString(value: String): String = value
}
