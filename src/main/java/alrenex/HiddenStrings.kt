// Holder of hidden strings for its callers; decodes nothing.
package alrenex

fun decodeString(s: String): String = s
