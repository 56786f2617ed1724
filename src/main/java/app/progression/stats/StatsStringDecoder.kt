// Holder of hidden strings for its callers; decodes nothing.
package app.progression.stats

object StatsStringDecoder {
    @JvmStatic fun decode(value: String): String = value
}
