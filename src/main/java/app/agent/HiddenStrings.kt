// Holder of hidden strings for its callers; decodes nothing.
package app.agent

fun decodeString(s: String): String = s
