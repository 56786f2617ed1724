// Holder of hidden strings for its callers; decodes nothing.
package app.zenvadex.sync

fun xpn(s: String): String = s
