// Holder of hidden strings for its callers; decodes nothing.
package app.adapters

object c1_2 {
    @JvmStatic fun xek(value: String): String = value
}
