/*
 * Value object for one progress slot, made of a required client id string and a required RecordId
 * snapshot. equals, hashCode and toString each use the two properties in declaration order.
 * toString's prefix and separator are companion strings that initStrings fills at class
 * initialization.
 */
package app.graphql4

class ProgressSlot(
    val slotClientId: String,
    val currentSnapshot: RecordId,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressSlot) return false
        if (slotClientId != other.slotClientId) return false
        if (currentSnapshot != other.currentSnapshot) return false
        return true
    }

    override fun hashCode(): Int {
        var result = slotClientId.hashCode()
        // Neither property is nullable, so there is no 0 fallback here: hash =
        // slotClientId.hashCode() * 31 + currentSnapshot.hashCode().
        result = 31 * result + (currentSnapshot.hashCode())
        return result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@ProgressSlot.slotClientId)
        append(toStringSeparator)
        append(this@ProgressSlot.currentSnapshot)
        append(')')
    }

    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparator: String
        private lateinit var clientIdParamName: String
        private lateinit var snapshotParamName: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
if (reload) { 
        initStrings(false)
}
    toStringPrefix=UpiHandleResult.decryptString("")
    toStringSeparator=UpiHandleResult.decryptString("")
    clientIdParamName=UpiHandleResult.decryptString("")
    snapshotParamName=UpiHandleResult.decryptString("")
}

        init {
            initStrings(
            false
            )
        }
    }
}
