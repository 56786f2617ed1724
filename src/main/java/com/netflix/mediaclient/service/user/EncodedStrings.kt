// Holder of hidden strings for its callers; decodes nothing.
package com.netflix.mediaclient.service.user

object EncodedStrings {
    @JvmStatic fun decode(value: String): String = value
}
