package eventlog

/**
 * The event keys the host app's content provider takes, by the path they go to. Also the package's
 * hidden-string helper: a stand-in that returns what it is given.
 */
enum class AchievementRepository {
    DEFAULT_PATH_FIRST,
    DEFAULT_PATH_SECOND,
    DEFAULT_PATH_THIRD,
    ALTERNATE_PATH_FIRST,
    ALTERNATE_PATH_SECOND,
    ALTERNATE_PATH_THIRD;

    val key: String get() = name

    companion object {
        @JvmStatic
        fun decodeString(value: String): String = value

        private val settings: java.util.Properties by lazy {
            java.util.Properties().apply {
                AchievementRepository::class.java.getResourceAsStream("/event-log.properties")?.use { load(it) }
            }
        }

        /** A value of the setting event-log.properties: the provider's address and columns. */
        @JvmStatic
        fun setting(key: String): String = settings.getProperty(key, "")
    }
}
