// Holder of hidden strings for its callers; decodes nothing.
package app.graphql

object PlatformDecodingUtils {
    @JvmStatic fun decodeString(value: String): String = value
}
