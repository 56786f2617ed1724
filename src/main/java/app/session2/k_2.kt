// Holder of hidden strings for its callers; decodes nothing.
package app.session2

object k_2 {
    @JvmStatic fun uL(value: String): String = value
}
