// Holder of hidden strings for its callers; decodes nothing.
package app.graphql5

object k0_2 {
    @JvmStatic fun uE(value: String): String = value
}
