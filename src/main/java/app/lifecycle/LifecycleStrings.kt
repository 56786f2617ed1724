package app.lifecycle

/** Holder of this package's hidden strings for the classes that need no activity tracker: returns what it is given. */
object LifecycleStrings {
    @JvmStatic
    fun decode(value: String): String = value
}
