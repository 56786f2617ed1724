// Holder of hidden strings for its callers; decodes nothing.
package app.deviceid

object LocalStrings {
    @JvmStatic fun decode(value: String): String = value
}
