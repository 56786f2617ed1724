/*
 * Holds a required type name and three optional treatment objects of different types. Equality and
 * hashing cover all four fields, and the text form is assembled from companion strings set on
 * first load.
 */
package app.graphql5

class SectionTreatments(
    val typename: String,
    val standardTreatment: TextValue?,
    val multiHeadlineTreatment: SummaryData?,
    val billboardTreatment: TitleData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionTreatments) return false
        if (this.typename != other.typename) return false
        // A null treatment equals only null. Two values that differ only in which treatment is set
        // are therefore unequal.
        if (this.standardTreatment != other.standardTreatment) return false
        if (this.multiHeadlineTreatment != other.multiHeadlineTreatment) return false
        if (this.billboardTreatment != other.billboardTreatment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.typename.hashCode()
        // Example: with all three treatments null, the hash is 31^3, that is 29791, times the type
        // name's hash, wrapped to Int.
        result = 31 * result + (this.standardTreatment?.hashCode() ?: 0)
        result = 31 * result + (this.multiHeadlineTreatment?.hashCode() ?: 0)
        result = 31 * result + (this.billboardTreatment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The type name follows the prefix directly. Each later separator is chosen by its
        // position in the chain, not by its name.
        val builder = StringBuilder(prefixTypename)
        builder
            .append(this.typename)
            .append(separatorStandard)
            .append(this.standardTreatment)
            .append(separatorTreatments)
            .append(this.multiHeadlineTreatment)
            .append(separatorBillboard)
            .append(this.billboardTreatment)
            .append(')')
        return builder.toString()
    }

    companion object {
        lateinit var prefixTypename: String

        lateinit var separatorStandard: String

        lateinit var typenameMessage: String

        lateinit var separatorBillboard: String

        lateinit var separatorTreatments: String

        /**
         * Passing true makes the five assignments run twice; the init block passes false.
         */
        fun initStrings(once: Boolean) {
            if (once){
                initStrings(false)
            }
            prefixTypename = EncodedStringAdapter.decodeString("")
            separatorStandard = EncodedStringAdapter.decodeString("")
            typenameMessage = EncodedStringAdapter.decodeString("")
            separatorBillboard = EncodedStringAdapter.decodeString("")
            separatorTreatments = EncodedStringAdapter.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
