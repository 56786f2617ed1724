// Holder of hidden strings for its callers; decodes nothing.
package app.agents

object StringCipher {
    @JvmStatic fun decode(value: String): String = value
}
