package crashreporting

/** The crash reporter as the SDK's agents use it: breadcrumbs, attributes and handled exceptions. */
interface AccessRecorder {
    fun addAttribute(key: String, value: String)

    fun leaveBreadcrumb(message: String)

    fun logHandledException(throwable: Throwable)
}
