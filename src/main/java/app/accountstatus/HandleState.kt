/*
 * Holds one handle lookup state: a FetchStatus, an optional handle, a retry delay in milliseconds
 * that defaults to 0, and an optional error description. Equality and hashing compare all four
 * fields. toString places the fields between four labels held in the companion object, and those
 * labels are assigned when the companion is first initialized.
 */
package app.accountstatus

import app.cloudsync.FetchStatus

data class HandleState(
    val status: FetchStatus,
    val handle: String? = null,
    val retryMs: Int = 0,
    val errorDescription: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandleState) return false

        if (status != other.status) return false
        if (handle != other.handle) return false
        if (retryMs != other.retryMs) return false
        if (errorDescription != other.errorDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier scheme and counts null fields as 0. For example, with
        // status hash h, a null handle, retryMs 500 and a null description, the result is
        // ((h*31)*31+500)*31.
        var result = status.hashCode()
        result = 31 * result + (handle?.hashCode() ?: 0)
        result = 31 * result + retryMs
        result = 31 * result + (errorDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "$prefixLabel$status$handleLabel$handle$retryMsLabel$retryMs$suffixLabel$errorDescription)"
    }

    companion object {
        private lateinit var prefixLabel: String
        private lateinit var handleLabel: String
        private lateinit var retryMsLabel: String
        private lateinit var suffixLabel: String

        init {
            // Runs when the companion loads, so the labels are assigned before any toString call
            // reads them.
            initStrings(false)
        }

        private fun initStrings(force: Boolean) {
            if (force) {
                initStrings(false)
            }
            prefixLabel = d_2.QSV("")
            handleLabel = d_2.QSV("")
            retryMsLabel = d_2.QSV("")
            suffixLabel = d_2.QSV("")
        }
    }
}
