// Holder of hidden strings for its callers; decodes nothing.
package app.achievements

object p_2 {
    @JvmStatic fun Lwm(value: String): String = value
}
