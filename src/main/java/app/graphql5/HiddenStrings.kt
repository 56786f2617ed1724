// Holder of hidden strings for its callers; decodes nothing.
package app.graphql5

fun decodeString(str: String): String = str
