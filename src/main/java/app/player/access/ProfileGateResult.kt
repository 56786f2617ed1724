/*
 * Holds the result of an access check as an immutable data class: an access state and status, plus
 * an optional message, gate reason and cached flag, with each field exposed directly to Java. Its
 * toString interleaves the field values with label strings kept in the companion, which the
 * companion's init assigns before any instance can be built.
 */
package app.player.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason

data class ProfileGateResult(
    @JvmField val state: AccessState,
    @JvmField val status: Status,
    @JvmField val message: String? = null,
    @JvmField val profileGateReason: ProfileGateReason? = null,
    @JvmField val isCached: Boolean = false,
) {
    /**
     * Appends each value after its label, so a null message or reason is written as the text
     * "null"; the labels it reads are lateinit and have already been set by the companion init.
     */
    override fun toString(): String {
        return StringBuilder(prefix).append(state).append(statusLabel).append(status).append(messageLabel)
            .append(message).append(reasonLabel).append(profileGateReason).append(enabledLabel).append(isCached).toString()
    }

    companion object {
        /**
         * These are lateinit, so reading one before initStrings has run would throw; toString
         * reads five of them.
         */
        private lateinit var messageLabel: String
        private lateinit var ownerParameter: String
        private lateinit var statusParameter: String
        private lateinit var prefix: String
        private lateinit var reasonLabel: String
        private lateinit var statusLabel: String
        private lateinit var enabledLabel: String

        // The labels are decoded once when the class is loaded.
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(
            reset: Boolean,
        ) {
            // With reset true, the nested call assigns every label and the lines below then assign
            // them again, so the end state is the same as a call with false.
            if (reset) {
                initStrings(false)
            }
            messageLabel = StringDecoder.decode("")
            ownerParameter = StringDecoder.decode("")
            statusParameter = StringDecoder.decode("")
            prefix = StringDecoder.decode("")
            reasonLabel = StringDecoder.decode("")
            statusLabel = StringDecoder.decode("")
            enabledLabel = StringDecoder.decode("")
        }
    }
}
