// Holder of hidden strings for its callers; decodes nothing.
package app.alrenex

fun decryptString(s: String): String = s
