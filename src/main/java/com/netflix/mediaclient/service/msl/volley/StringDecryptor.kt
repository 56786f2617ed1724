// Holder of hidden strings for its callers; decodes nothing.
package com.netflix.mediaclient.service.msl.volley

object StringDecryptor {
    @JvmStatic fun decryptString(value: String): String = value
}
