/*
 * Plain value class for an id with an optional package name. equals and hashCode cover both
 * fields. toString writes the id, then lets ToStringHelper.finish append the package name and the
 * closing parenthesis.
 */
package app.graphql5

import support.ToStringHelper

public data class PackageRef(
  public val id: String,
  public val packageName: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageRef) return false
        val that: PackageRef = other
        if (id != that.id) return false
        if (packageName != that.packageName) return false
        return true
    }

    override fun hashCode(): Int {
        var i: Int = id.hashCode()
        i = i * 31
        // A null packageName adds 0. For ids with equal hashes, a missing name and a name whose
        // hash is 0 give the same hash, though equals still tells them apart.
        i = i + (packageName?.hashCode() ?: 0)
        return i
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(prefix).append(id).append(suffix)
        return ToStringHelper.finish(sb, packageName, ')')
    }

    public companion object {
        internal lateinit var prefix: String

        internal lateinit var idMessage: String

        internal lateinit var suffix: String

        init {
            initStrings(false)
        }

        // Decodes the strings kept by this class.
        @JvmStatic
        public fun initStrings(z: Boolean) {
            if (z) initStrings(false)
            suffix = decodeString("")
            prefix = decodeString("")
            idMessage = decodeString("")
        }
    }
}
