/*
 * Defines a Throwable subclass with a message-only constructor and a message-plus-cause
 * constructor, plus two shared strings decoded when the companion is first initialized.
 */
package app.drm

class ServiceException : Throwable {

    companion object {
        lateinit var messageText: String
        lateinit var causeMessage: String

        init {
            initStrings(initializing = false)
        }

        /**
         * Passing true runs the assignments twice, with the nested call first; both passes store
         * the same decoded values.
         */
        fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(false)
            }
            messageText = ProvisionCallback.decryptString("")
            causeMessage = ProvisionCallback.decryptString("")
        }
    }

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
