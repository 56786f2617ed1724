package app.config3

/** Holds the app-wide component once the platform has built it; null until then. */
object AppContainer {
    @Volatile
    private var component: Any? = null

    @JvmStatic
    fun getInstance(): Any? = component

    @JvmStatic
    fun instance(): Any? = component

    @JvmStatic
    fun setInstance(value: Any?) {
        component = value
    }
}
