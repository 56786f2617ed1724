/*
 * Holds a UI entity's __typename and four optional treatments of types rewind, skipSpaces,
 * PinotStandardBoxshotEntityTreatment and PinotPlayGameBillboardEntityTreatment. equals, hashCode
 * and toString all cover these five properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotUIEntity(
    val __typename: String,
    val pinotAppIconEntityTreatment: rewind?,
    val pinotBoxShotEntityTreatment: skipSpaces?,
    val pinotStandardBoxshotEntityTreatment: PinotStandardBoxshotEntityTreatment?,
    val pinotPlayGameBillboardEntityTreatment: PinotPlayGameBillboardEntityTreatment?
) : Fragment.Data {
    /**
     * Only __typename is non-null; the treatments are compared with !=, so two null treatments
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
    
        if (other !is PinotUIEntity) return false
    
        if (__typename != other.__typename) return false
        if (pinotAppIconEntityTreatment != other.pinotAppIconEntityTreatment) return false
        if (pinotBoxShotEntityTreatment != other.pinotBoxShotEntityTreatment) return false
        if (pinotStandardBoxshotEntityTreatment !=
            other.pinotStandardBoxshotEntityTreatment) return false
        if (pinotPlayGameBillboardEntityTreatment !=
            other.pinotPlayGameBillboardEntityTreatment) return false
        return true
    }

    /**
     * Each null treatment adds 0 to the hash; for example, with every treatment null, the result
     * is __typename.hashCode() * 923521 (31 to the fourth power), wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + (pinotAppIconEntityTreatment?.hashCode() ?: 0)
        result = result * 31 + (pinotBoxShotEntityTreatment?.hashCode() ?: 0)
        result = result * 31 + (pinotStandardBoxshotEntityTreatment?.hashCode() ?: 0)
        result = result * 31 + (pinotPlayGameBillboardEntityTreatment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PinotUIEntity(__typename=$__typename, " +
                "pinotAppIconEntityTreatment=$pinotAppIconEntityTreatment, " +
                "pinotBoxShotEntityTreatment=$pinotBoxShotEntityTreatment, " +
                "pinotStandardBoxshotEntityTreatment=$pinotStandardBoxshotEntityTreatment, " +
                "pinotPlayGameBillboardEntityTreatment=$pinotPlayGameBillboardEntityTreatment)"
    }
}
