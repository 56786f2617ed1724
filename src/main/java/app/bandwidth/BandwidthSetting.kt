package app.bandwidth

/** The bandwidth cap chosen in the preferences, by its stored value; bitrate -1 means no cap. */
enum class BandwidthSetting(val value: Int, val bitrate: Long) {
    UNLIMITED(0, -1L);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): BandwidthSetting = values().firstOrNull { it.value == value } ?: UNLIMITED
    }
}
