// Holder of hidden strings for its callers; decodes nothing.
package app.graphql4

fun decryptString(s: String): String = s
