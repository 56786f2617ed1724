/*
 * Wraps one optional alert so it can be compared, hashed and printed as a value; a null alert
 * hashes to 0, and two wrappers of null are equal.
 */
package app.graphql4

class AlertWrapper2(
    val alert: AlertWrapper?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is AlertWrapper2)) return false
        if (this.alert != other.alert) return false
        return true
    }

    override fun hashCode(): Int {
        return alert?.hashCode() ?: 0
    }

    override fun toString(): String = buildString {
        append(prefixLabel)
        append(alert)
        append(')')
    }

    companion object {
        private val prefixLabel = UpiHandleResult.decryptString("")
    }
}
