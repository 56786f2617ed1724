// Holder of hidden strings for its callers; decodes nothing.
package app.graphql4

object EncodedStrings {
    @JvmStatic fun decode(value: String): String = value
}
