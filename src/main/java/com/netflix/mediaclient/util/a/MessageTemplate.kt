package com.netflix.mediaclient.util.a

/** A text with named placeholders ("{name}") and the values put for them. */
class MessageTemplate private constructor(private val template: String) {
    private val values = linkedMapOf<String, String>()

    /** Puts [value] for the placeholder [name]. */
    fun CompositeMetrics(name: String, value: String): MessageTemplate {
        values[name] = value
        return this
    }

    /** The text with each put placeholder replaced. */
    fun getMetric(): String =
        values.entries.fold(template) { text, (name, value) -> text.replace("{$name}", value) }

    companion object {
        @JvmStatic
        fun putMetric(template: String): MessageTemplate = MessageTemplate(template)
    }
}
