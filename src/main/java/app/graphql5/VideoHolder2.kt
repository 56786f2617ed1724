/*
 * Wraps one nullable VideoRef and prints it after a decoded prefix, which the companion sets when
 * the class loads.
 */
package app.graphql5

data class VideoHolder2(
    val video: VideoRef?
) {
    override fun toString(): String = buildString {
        append(toStringPrefix)
        // A null video prints as the text null between the prefix and ')'.
        append(video)
        append(')')
    }

    companion object {
        private lateinit var toStringPrefix: String


        init {
            initStrings(false)
        }

        @JvmStatic
        @JvmName("initStrings")
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringPrefix = EncodedStringAdapter.decodeString("")
        }

    }
}
