/*
 * Models an input object of 22 Apollo Optional fields that all default to Absent, so callers set
 * only the fields they need, by name. equals, hashCode and toString each walk the fields in the
 * same order, A to V, and equals and hashCode together keep the contract that equal instances hash
 * alike. The companion labels are decoded through StringDecoder once per class load and are read
 * only by toString.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

/**
 * Absent and Present(null) are different Optional values, so leaving a field at its default is not
 * equal to passing null explicitly, and both equals and hashCode see that difference.
 */
class ProfileInput(
    val optionA: Optional<Any?> = Optional.Absent,
    val optionB: Optional<Any?> = Optional.Absent,
    val optionC: Optional<Any?> = Optional.Absent,
    val optionD: Optional<Any?> = Optional.Absent,
    val optionE: Optional<Any?> = Optional.Absent,
    val optionF: Optional<Any?> = Optional.Absent,
    val optionG: Optional<Object?> = Optional.Absent,
    val optionH: Optional<OptionalWrapperB?> = Optional.Absent,
    val optionI: Optional<Any?> = Optional.Absent,
    val optionJ: Optional<Any?> = Optional.Absent,
    val optionK: Optional<Any?> = Optional.Absent,
    val optionL: Optional<Any?> = Optional.Absent,
    val optionM: Optional<Any?> = Optional.Absent,
    val optionN: Optional<Any?> = Optional.Absent,
    val optionO: Optional<Object?> = Optional.Absent,
    val optionP: Optional<Object?> = Optional.Absent,
    val optionQ: Optional<Object?> = Optional.Absent,
    val optionR: Optional<Any?> = Optional.Absent,
    val optionS: Optional<Any?> = Optional.Absent,
    val optionT: Optional<Any?> = Optional.Absent,
    val optionU: Optional<Any?> = Optional.Absent,
    val optionV: Optional<Any?> = Optional.Absent
) {
    /**
     * Each label is decoded once when ProfileInput initializes; the first decode call anywhere
     * also builds StringDecoder's shared key table, so this initializer may pay that cost.
     */
    companion object {
        private val label01: String = StringDecoder.decode("")
        private val label02: String = StringDecoder.decode("")
        private val label03: String = StringDecoder.decode("")
        private val label04: String = StringDecoder.decode("")
        private val label05: String = StringDecoder.decode("")
        private val label06: String = StringDecoder.decode("")
        private val label07: String = StringDecoder.decode("")
        private val label08: String = StringDecoder.decode("")
        private val label09: String = StringDecoder.decode("")
        private val label10: String = StringDecoder.decode("")
        private val label11: String = StringDecoder.decode("")
        private val label12: String = StringDecoder.decode("")
        private val label13: String = StringDecoder.decode("")
        private val label14: String = StringDecoder.decode("")
        private val label15: String = StringDecoder.decode("")
        private val label16: String = StringDecoder.decode("")
        private val label17: String = StringDecoder.decode("")
        private val label18: String = StringDecoder.decode("")
        private val label19: String = StringDecoder.decode("")
        private val label20: String = StringDecoder.decode("")
        private val label21: String = StringDecoder.decode("")
        private val label22: String = StringDecoder.decode("")
        private val label23: String = StringDecoder.decode("")
        private val label24: String = StringDecoder.decode("")
        private val label25: String = StringDecoder.decode("")
        private val label26: String = StringDecoder.decode("")
        private val label27: String = StringDecoder.decode("")
        private val label28: String = StringDecoder.decode("")
        private val label29: String = StringDecoder.decode("")
        private val label30: String = StringDecoder.decode("")
        private val label31: String = StringDecoder.decode("")
        private val label32: String = StringDecoder.decode("")
        private val label33: String = StringDecoder.decode("")
        private val label34: String = StringDecoder.decode("")
        private val label35: String = StringDecoder.decode("")
        private val label36: String = StringDecoder.decode("")
        private val label37: String = StringDecoder.decode("")
        private val label38: String = StringDecoder.decode("")
        private val label39: String = StringDecoder.decode("")
        private val label40: String = StringDecoder.decode("")
        private val label41: String = StringDecoder.decode("")
        private val label42: String = StringDecoder.decode("")
        private val label43: String = StringDecoder.decode("")
        private val label44: String = StringDecoder.decode("")
    }

    /**
     * Compares through Optional equality, so Present values are matched by their wrapped contents.
     * It returns false at the first differing field. A new field must be added here and in
     * hashCode, or instances could compare equal while hashing differently.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check skips all 22 field comparisons when an instance is compared with
        // itself.
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only ProfileInput instances
        // and keeps equals symmetric.
        if (other !is ProfileInput) return false
        val that = other
        if (optionA != that.optionA) return false
        if (optionB != that.optionB) return false
        if (optionC != that.optionC) return false
        if (optionD != that.optionD) return false
        if (optionE != that.optionE) return false
        if (optionF != that.optionF) return false
        if (optionG != that.optionG) return false
        if (optionH != that.optionH) return false
        if (optionI != that.optionI) return false
        if (optionJ != that.optionJ) return false
        if (optionK != that.optionK) return false
        if (optionL != that.optionL) return false
        if (optionM != that.optionM) return false
        if (optionN != that.optionN) return false
        if (optionO != that.optionO) return false
        if (optionP != that.optionP) return false
        if (optionQ != that.optionQ) return false
        if (optionR != that.optionR) return false
        if (optionS != that.optionS) return false
        if (optionT != that.optionT) return false
        if (optionU != that.optionU) return false
        if (optionV != that.optionV) return false
        return true
    }

    /**
     * Folds the 22 field hashes from left to right as result = 31 * result + next, and Int
     * overflow wraps silently. For example, with two fields hashing to 1 and 2 the result is 31 *
     * 1 + 2 = 33, while swapping them gives 31 * 2 + 1 = 63, so field order matters.
     */
    override fun hashCode(): Int {
        // Starts from optionA without multiplying, so the first field contributes its hash
        // directly.
        var result = optionA.hashCode()
        result = 31 * result + optionB.hashCode()
        result = 31 * result + optionC.hashCode()
        result = 31 * result + optionD.hashCode()
        result = 31 * result + optionE.hashCode()
        result = 31 * result + optionF.hashCode()
        result = 31 * result + optionG.hashCode()
        result = 31 * result + optionH.hashCode()
        result = 31 * result + optionI.hashCode()
        result = 31 * result + optionJ.hashCode()
        result = 31 * result + optionK.hashCode()
        result = 31 * result + optionL.hashCode()
        result = 31 * result + optionM.hashCode()
        result = 31 * result + optionN.hashCode()
        result = 31 * result + optionO.hashCode()
        result = 31 * result + optionP.hashCode()
        result = 31 * result + optionQ.hashCode()
        result = 31 * result + optionR.hashCode()
        result = 31 * result + optionS.hashCode()
        result = 31 * result + optionT.hashCode()
        result = 31 * result + optionU.hashCode()
        result = 31 * result + optionV.hashCode()
        return result
    }

    /**
     * Concatenates a prefix label, then each field's value followed by a separator label, ending
     * with ')' after optionV. The labels are picked per position rather than in numeric order, so
     * reordering fields means moving their labels too.
     */
    override fun toString(): String {
        // The + chain builds one String, and each Optional goes through its own toString, so
        // Present and Absent render as the library prints them.
        return label32 +
            optionA + label27 +
            optionB + label20 +
            optionC + label36 +
            optionD + label37 +
            optionE + label30 +
            optionF + label15 +
            optionG + label24 +
            optionH + label11 +
            optionI + label12 +
            optionJ + label40 +
            optionK + label26 +
            optionL + label29 +
            optionM + label05 +
            optionN + label34 +
            optionO + label25 +
            optionP + label06 +
            optionQ + label07 +
            optionR + label09 +
            optionS + label22 +
            optionT + label13 +
            optionU + label08 +
            optionV + ')'
    }
}
