/*
 * Pairs a type name with an achievement status value and renders both through labels that the
 * companion object decodes as soon as the class is initialized.
 */
package app.graphql5

data class AchievementStatusWrapper constructor (val __typename: String, val achievementStatus: GameData) {
    /**
     * The labels are static companion fields set in the class initializer, so they are assigned
     * before any instance can call this.
     */
    override fun toString(): String = "$toStringPrefix$__typename$labelAfterTypename$achievementStatus)"

    companion object {
        internal lateinit var labelAfterTypename: String
        internal lateinit var toStringPrefix: String
        internal lateinit var typenameNullMessage: String
        internal lateinit var achievementStatusNullMessage: String

        init {
            initStrings(false)
        }

        // Decodes this class's string constants
        @JvmStatic
        fun initStrings(lazyLoaded: Boolean) {
            // With true, the nested call runs the whole assignment sequence, and the lines below
            // then run it again on the same fields.
            if (lazyLoaded) {
                initStrings(false)
            }
            labelAfterTypename = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
            typenameNullMessage = StringDecoder.decode("")
            achievementStatusNullMessage = StringDecoder.decode("")
        }       
    }
}
