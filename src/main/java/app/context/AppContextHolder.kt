package app.context

import android.content.Context

/**
 * Holds a Context and a readiness flag.
 */
@Suppress("ConstructorParameterNaming", "VarCouldBeVal", "PropertyName")
class AppContextHolder(
    val context: Context
) {

    /** Readiness flag. */
     var ready: Boolean = false

}
