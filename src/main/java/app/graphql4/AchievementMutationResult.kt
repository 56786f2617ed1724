/*
 * Holds one mutation result made of a __typename string and three nullable branches, one for each
 * possible outcome type. equals, hashCode and toString all cover the same four properties in the
 * same order. toString joins companion-held string pieces around the values. initStrings fills
 * those pieces when the companion object is initialized, so they are set before any instance's
 * toString can run.
 */
package app.graphql4

class AchievementMutationResult(
    val __typename: String,
    val onNGPAchievement_MarkAsReadSuccess: AchievementInput?,
    val onNGPAchievement_UnknownAchievementError: AchievementMessage2?,
    val onNGPAchievement_AchievementLockedError: AchievementNotice2?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementMutationResult) return false
        if (__typename != other.__typename) return false
        if (onNGPAchievement_MarkAsReadSuccess != other.onNGPAchievement_MarkAsReadSuccess) return false
        if (onNGPAchievement_UnknownAchievementError != other.onNGPAchievement_UnknownAchievementError) return false
        if (onNGPAchievement_AchievementLockedError != other.onNGPAchievement_AchievementLockedError) return false
        return true
    }

    override fun hashCode(): Int {
        // This folds the properties with multiplier 31, and each null branch adds 0. An instance
        // with only __typename set therefore hashes to typenameHash * 31 * 31 * 31.
        var result = __typename.hashCode()
        result = 31 * result + (onNGPAchievement_MarkAsReadSuccess?.hashCode() ?: 0)
        result = 31 * result + (onNGPAchievement_UnknownAchievementError?.hashCode() ?: 0)
        result = 31 * result + (onNGPAchievement_AchievementLockedError?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@AchievementMutationResult.__typename)
        append(toStringSeparatorOne)
        append(this@AchievementMutationResult.onNGPAchievement_MarkAsReadSuccess)
        append(toStringSeparatorTwo)
        append(this@AchievementMutationResult.onNGPAchievement_UnknownAchievementError)
        append(toStringSeparatorThree)
        append(this@AchievementMutationResult.onNGPAchievement_AchievementLockedError)
        append(')')
    }

    companion object {
        private lateinit var typenameParamName: String
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparatorOne: String
        private lateinit var toStringSeparatorTwo: String
        private lateinit var toStringSeparatorThree: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
// With reload true, the nested call assigns all five fields and the lines below assign them again.
// With false, each field is assigned once.
if (reload) { 
        initStrings(false)
}
    toStringSeparatorThree=UpiHandleResult.decryptString("")
    toStringSeparatorOne=UpiHandleResult.decryptString("")
    typenameParamName=UpiHandleResult.decryptString("")
    toStringPrefix=UpiHandleResult.decryptString("")
    toStringSeparatorTwo=UpiHandleResult.decryptString("")
}

        init {
            initStrings(
            false
            )
        }
    }
}
