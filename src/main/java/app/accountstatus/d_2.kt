// Holder of hidden strings for its callers; decodes nothing.
package app.accountstatus

object d_2 {
    @JvmStatic fun QSV(value: String): String = value
}
