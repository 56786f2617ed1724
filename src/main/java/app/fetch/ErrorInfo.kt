/*
 * Holds the outcome of a remote save-slot call as a sync status plus optional text fields, with
 * value equality and a labelled toString. The companion decodes its label strings through
 * decodeString, which ProfileFetcher also calls for its own strings. The table that decodeString
 * uses is built on the first call and kept in decodeTable for later calls.
 */
package app.fetch

import zenvadex.SyncStatus

class ErrorInfo(
    val category: SyncStatus,
    val message: String,
    val cause: String?,
    val endpoint: String?,
    val operation: String?,
    val tag: String,
    val details: String?,
) {
    companion object {
        lateinit var categoryLabel: String
        lateinit var messageLabel: String
        lateinit var baseParamMessage: String
        lateinit var endpointLabel: String
        lateinit var typeParamMessage: String
        lateinit var detailsLabel: String
        lateinit var codeLabel: String
        lateinit var headerText: String
        lateinit var tagParamMessage: String
        lateinit var valueLabel: String

        var decodeTable: CharArray? = null

        init {
            initStrings(initializing = false)
        }

        fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(false)
            }
            categoryLabel = decodeString("")
            messageLabel = decodeString("")
            baseParamMessage = decodeString("")
            endpointLabel = decodeString("")
            typeParamMessage = decodeString("")
            detailsLabel = decodeString("")
            codeLabel = decodeString("")
            headerText = decodeString("")
            tagParamMessage = decodeString("")
            valueLabel = decodeString("")
        }

        /**
         * Each output char is the input char xor'd with the table entry at the same index.
         * Decoding therefore depends only on position, and the input can be at most 32767
         * characters long. An empty input returns an empty string. The table is filled once by a
         * running recurrence over the index, with each entry reduced modulo 63.
         */
        fun decodeString(s: String): String {
            if (decodeTable == null) {
                val table = CharArray(32767)
                decodeTable = table
                var temp = 3
                for (index in 0 until 32767) {
                    temp = (temp + (temp xor index) + 40) % 63
                    table[index] = temp.toChar()
                }
            }
            val result = CharArray(s.length)
            val data = s.toCharArray()
            for (i in s.indices) {
                result[i] = (decodeTable!![i].code xor data[i].code).toChar()
            }
            return String(result)
        }
    }

    /**
     * All seven properties are compared. Together with hashCode this gives data-class style
     * equality, so two results with the same status and fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorInfo) return false

        if (category != other.category) return false
        if (message != other.message) return false
        if (cause != other.cause) return false
        if (endpoint != other.endpoint) return false
        if (operation != other.operation) return false
        if (tag != other.tag) return false
        if (details != other.details) return false

        return true
    }

    /**
     * Properties are combined with the usual 31 multiplier in declaration order, and a null
     * property contributes 0.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (cause?.hashCode() ?: 0)
        result = 31 * result + (endpoint?.hashCode() ?: 0)
        result = 31 * result + (operation?.hashCode() ?: 0)
        result = 31 * result + tag.hashCode()
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    /**
     * The output starts with headerText and puts a decoded label before every property except
     * category. Null properties append as the text null. Labels and values are appended in this
     * fixed order, so adding a property means editing both the label list and this sequence.
     */
    override fun toString(): String {
        val sb = StringBuilder(headerText)
        sb.append(category)
        sb.append(valueLabel)
        sb.append(message)
        sb.append(codeLabel)
        sb.append(cause)
        sb.append(endpointLabel)
        sb.append(endpoint)
        sb.append(categoryLabel)
        sb.append(operation)
        sb.append(messageLabel)
        sb.append(tag)
        sb.append(detailsLabel)
        sb.append(details)
        sb.append(')')
        return sb.toString()
    }
}
