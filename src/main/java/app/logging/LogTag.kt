package app.logging

/** Base of the companions that give their class a log tag: the class's simple name. */
open class LogTag {
    open fun getLogTag(): String = javaClass.enclosingClass?.simpleName ?: javaClass.simpleName
}
