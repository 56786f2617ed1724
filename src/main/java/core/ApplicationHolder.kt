/*
 * Holds the process-wide Application in a static lateinit field. Reading it before assignment
 * throws.
 */
package core

import android.app.Application

abstract class ApplicationHolder {
    companion object {
        @JvmStatic
        lateinit var application: Application
    }
}
