/*
 * Fragment data made of a non-null type name and five nullable parts. equals and hashCode cover
 * all six fields, and toString puts a companion label before each part. The companion sets its
 * labels once, when the class is first used.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class CompositeData(
    @JvmField val typename: String,
    @JvmField val partB: Identifier?,
    @JvmField val partC: ItemId?,
    @JvmField val partD: NodeId?,
    @JvmField val partE: PackageRef?,
    @JvmField val partF: PageId?,
) : Fragment.Data {
    /**
     * Returns false at the first field that differs. Kotlin's != on nullable values is null-safe,
     * so two null parts count as equal and a null part never equals a non-null one.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CompositeData) return false

        if (typename != o.typename) return false
        if (partB != o.partB) return false
        if (partC != o.partC) return false
        if (partD != o.partD) return false
        if (partE != o.partE) return false
        if (partF != o.partF) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null receiver gives 0. So a missing part adds nothing before the
        // next multiply: with all five parts null, the result is typename.hashCode() times 31^5,
        // wrapping on Int overflow.
        var result = typename.hashCode()
        result = 31 * result + partB.hashCode()
        result = 31 * result + partC.hashCode()
        result = 31 * result + partD.hashCode()
        result = 31 * result + partE.hashCode()
        result = 31 * result + partF.hashCode()
        return result
    }

    override fun toString(): String {
        // Field order in the output is typename, then parts B to F, each after its own label. The
        // trailing parenthesis is literal.
        return "$prefix$typename$labelB$partB$labelC$partC$labelD$partD$labelE$partE$labelF$partF)"
    }

    companion object {
        private lateinit var typenameNullMessage: String
        private lateinit var labelC: String
        private lateinit var prefix: String
        private lateinit var labelB: String
        private lateinit var labelD: String
        private lateinit var labelE: String
        private lateinit var labelF: String
        init { initStrings(false) }

        fun initStrings(reviseKeys: Boolean) {
            // With reviseKeys true, the fields are assigned in a nested call with false and then
            // assigned once more here. Each one ends up holding the result of the final decode.
            if (reviseKeys) initStrings(false)
            typenameNullMessage = EncodedStringAdapter.decodeString("")
            labelC = EncodedStringAdapter.decodeString("")
            prefix = EncodedStringAdapter.decodeString("")
            labelB = EncodedStringAdapter.decodeString("")
            labelD = EncodedStringAdapter.decodeString("")
            labelE = EncodedStringAdapter.decodeString("")
            labelF = EncodedStringAdapter.decodeString("")}
    }
}
