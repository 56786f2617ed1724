/*
 * Models an input object of eight Apollo Optional fields, two holding Int and six holding String,
 * with no defaults, so every caller must supply each one, Absent included. equals and hashCode
 * cover the same eight fields in order A to H, and toString prints them between labels that are
 * decoded once when the class initializes.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

/**
 * Even without defaults, passing Absent and passing Present(null) still give unequal instances,
 * since Optional tells the two apart.
 */
class ReviewInput(
    val optionA: Optional<Int?>,
    val optionB: Optional<String?>,
    val optionC: Optional<String?>,
    val optionD: Optional<Int?>,
    val optionE: Optional<String?>,
    val optionF: Optional<String?>,
    val optionG: Optional<String?>,
    val optionH: Optional<String?>
) {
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
    }

    /**
     * Returns true at once on identity, then returns false at the first field whose Optional
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewInput) return false
        val that = other
        if (optionA != that.optionA) return false
        if (optionB != that.optionB) return false
        if (optionC != that.optionC) return false
        if (optionD != that.optionD) return false
        if (optionE != that.optionE) return false
        if (optionF != that.optionF) return false
        if (optionG != that.optionG) return false
        if (optionH != that.optionH) return false
        return true
    }

    /**
     * Seeds from optionA, then applies result = 31 * result + next for each later field. With
     * optionA hashing to 1 and optionB to 2, the first two steps give 31 * 1 + 2 = 33, and Int
     * overflow wraps.
     */
    override fun hashCode(): Int {
        var result = optionA.hashCode()
        result = 31 * result + optionB.hashCode()
        result = 31 * result + optionC.hashCode()
        result = 31 * result + optionD.hashCode()
        result = 31 * result + optionE.hashCode()
        result = 31 * result + optionF.hashCode()
        result = 31 * result + optionG.hashCode()
        result = 31 * result + optionH.hashCode()
        return result
    }

    /**
     * Starts with label04, then prints each field followed by its separator label in a fixed order
     * that is not numeric, and closes with ')'.
     */
    override fun toString(): String {
        return label04 +
                optionA + label07 +
                optionB + label08 +
                optionC + label09 +
                optionD + label02 +
                optionE + label05 +
                optionF + label14 +
                optionG + label10 +
                optionH + ')'
    }
}
