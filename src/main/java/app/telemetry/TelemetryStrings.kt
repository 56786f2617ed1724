// Holder of hidden strings for its callers; decodes nothing.
package app.telemetry

object TelemetryStrings {
    @JvmStatic fun decode(value: String): String = value
}
