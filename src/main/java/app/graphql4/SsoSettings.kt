/*
 * Holds single sign-on switches as three optional flags and an optional list of revoked app
 * packages, all compared, hashed and printed together as one value.
 */
package app.graphql4

class SsoSettings(
    val isDeviceIdTokenDisabled: Boolean?,
    val isSharedLogoutDisabled: Boolean?,
    val isSsoDisabled: Boolean?,
    val ssoRevokedAppPackages: List<String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is SsoSettings)) return false
        if (this.isDeviceIdTokenDisabled != other.isDeviceIdTokenDisabled) return false
        if (this.isSharedLogoutDisabled != other.isSharedLogoutDisabled) return false
        if (this.isSsoDisabled != other.isSsoDisabled) return false
        // List equality checks content and order, so the same packages listed in a different order
        // make two settings unequal.
        if (this.ssoRevokedAppPackages != other.ssoRevokedAppPackages) return false
        return true
    }

    override fun hashCode(): Int {
        // Every field is nullable and falls back to 0, so an all-null instance hashes to 0. If
        // only isSsoDisabled is true, the steps are 0, 0, then 1231, and finally 31 * 1231 =
        // 38161.
        var result = isDeviceIdTokenDisabled?.hashCode() ?: 0
        result = 31 * result + (isSharedLogoutDisabled?.hashCode() ?: 0)
        result = 31 * result + (isSsoDisabled?.hashCode() ?: 0)
        result = 31 * result + (ssoRevokedAppPackages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append(prefixLabel)
        append(isDeviceIdTokenDisabled)
        append(separatorLabel)
        append(isSharedLogoutDisabled)
        append(separatorLabel2)
        append(isSsoDisabled)
        append(suffixLabel)
        append(ssoRevokedAppPackages)
        append(')')
    }

    companion object {
        private val suffixLabel = UpiHandleResult.decryptString("")
        private val separatorLabel = UpiHandleResult.decryptString("")
        private val separatorLabel2 = UpiHandleResult.decryptString("")
        private val prefixLabel = UpiHandleResult.decryptString("")
    }
}
