// Holder of hidden strings for its callers; decodes nothing.
package app.store

object StoreStrings {
    @JvmStatic fun decode(value: String): String = value
}
