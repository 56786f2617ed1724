// Holder of hidden strings for its callers; decodes nothing.
package achievements.query

object ConstantStrings {
    @JvmStatic fun constant(value: String): String = value
}
