// Holder of hidden strings for its callers; decodes nothing.
package adapters

fun decrypt(s: String): String = s

@JvmName("decryptReceiver")
fun String.decrypt(): String = this
