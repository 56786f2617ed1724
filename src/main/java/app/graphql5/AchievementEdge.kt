/*
 * Holds a type name and a RecordFragmentData as a value pair that compares, hashes and prints by
 * both fields. The companion sets its text pieces when the class is first used, and toString
 * builds its output from them.
 */
package app.graphql5

class AchievementEdge(
    val typename: String,
    val achievementDefinition: RecordFragmentData,
    ) {
    companion object {
        private lateinit var separator: String
        private lateinit var typenameNullMessage: String
        private lateinit var achievementDefinitionNullMessage: String
        private lateinit var prefix: String
        /**
         * The companion's init runs before any of its members are used, so the lateinit fields are
         * set before toString reads them. Reading one unset would throw
         * UninitializedPropertyAccessException.
         */
        init { initStrings(false) }

        fun initStrings(reviseKeys: Boolean) {
            // When reviseKeys is true, the method first calls itself with false and then assigns
            // every field again. The inner call passes false, so the recursion goes only one level
            // deep.
            if (reviseKeys) initStrings(false)
            separator = EncodedStringAdapter.decodeString("")
            typenameNullMessage = EncodedStringAdapter.decodeString("")
            achievementDefinitionNullMessage = EncodedStringAdapter.decodeString("")
            prefix = EncodedStringAdapter.decodeString("")}
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementEdge) return false

        if (typename != other.typename) return false
        if (achievementDefinition != other.achievementDefinition) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the two field hashes with multiplier 31, so objects that equals accepts as equal
        // also get equal hashes.
        var result = typename.hashCode()
        result = 31 * result + achievementDefinition.hashCode()
        return result
    }

    override fun toString(): String {
        return "$prefix$typename$separator$achievementDefinition)"
    }
}
