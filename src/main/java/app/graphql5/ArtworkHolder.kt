/*
 * Holds one nullable artwork link as a value. Equality and the hash depend only on that link, and
 * toString puts it between the decoded prefix and a closing parenthesis.
 */
package app.graphql5

public data class ArtworkHolder(
  public val artwork: LinkUrl?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtworkHolder) return false
        val that: ArtworkHolder = other
        if (artwork != that.artwork) return false
        return true
    }

    override fun hashCode(): Int {
        // A null artwork hashes to 0, and any two holders without artwork compare equal.
        var i: Int = artwork?.hashCode() ?: 0
        return i
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(prefix)
        sb.append(artwork)
        sb.append(')')
        return sb.toString()
    }

    public companion object {
        internal lateinit var prefix: String

        init {
            initStrings(false)
        }

        // Decodes the strings kept by this class.
        @JvmStatic
        public fun initStrings(z: Boolean) {
            // With z true, the method first runs itself with false, so prefix is assigned twice;
            // the inner call passes false, so the recursion stops there.
            if (z) initStrings(false)
            prefix = decodeString("")
        }
    }
}
