package app.text

/** The type under which the access code is handed its event logger. */
interface CrashListener

/** The event logger the SDK wires in by default. */
class DefaultCrashListener : CrashListener
