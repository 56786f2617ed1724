// Holder of hidden strings for its callers; decodes nothing.
package com.netflix.mediaclient.service.user

object c_2 {
    @JvmStatic fun Qii(value: String): String = value
}
