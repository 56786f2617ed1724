/*
 * Identifies a key by id, version and algorithm. Its toString uses text fields that the
 * companion's init block fills through JweCodec.decodeString.
 */
package token

data class KeyRef(
    val id: String,
    val version: Int,
    val algorithm: String,
) {
    override fun toString(): String =
        StringBuilder(prefix).append(id).append(separatorTwo).append(version).append(suffix)
            .append(algorithm).append(')').toString()

    companion object {

        private lateinit var suffix: String

        private lateinit var prefix: String

        private lateinit var separatorTwo: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(b: Boolean) {
            // Passing true repeats the assignments and leaves the same values.
            if (b) {
                initStrings(false);
            }
            suffix = JweCodec.decodeString("");
            prefix = JweCodec.decodeString("");
            separatorTwo = JweCodec.decodeString("");
        }
    }
}
