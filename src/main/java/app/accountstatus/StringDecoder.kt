// Holder of hidden strings for its callers; decodes nothing.
package app.accountstatus

object StringDecoder {
    @JvmStatic fun decode(value: String): String = value
}
