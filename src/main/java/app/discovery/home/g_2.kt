// Holder of hidden strings for its callers; decodes nothing.
package app.discovery.home

object g_2 {
    @JvmStatic fun xFV(value: String): String = value
}
