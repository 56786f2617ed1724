/*
 * Wraps one nullable FullHandle and prints it after a decoded prefix, which the companion sets
 * when the class loads.
 */
package app.graphql5

data class HandleHolder(
    val handle: FullHandle?
) {
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(handle)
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
            // The prefix is read on every toString, so it must be assigned before the first call.
            toStringPrefix = EncodedStringAdapter.decodeString("")
        }

    }
}
