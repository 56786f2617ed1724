/*
 * Pairs a type name with an optional ViewerData and renders both in toString, using separator
 * strings the companion sets when it is first touched.
 */
package app.graphql5

data class HeadlineSectionRef(
    val __typename: String,
    val pinotMultiHeadlineSectionTreatmentFragment: ViewerData?
) {
    /**
     * A null fragment appears as the text null, since adding a null Any to a String gives that.
     */
    override fun toString(): String = toStringPrefix.toString()+__typename+toStringAfterTypename+
        pinotMultiHeadlineSectionTreatmentFragment+')'

    companion object {
        lateinit var typenameMessage: String
        lateinit var toStringPrefix: String
        lateinit var toStringAfterTypename: String

        init {
            initStrings(false)
        }

        fun initStrings(recurse: Boolean) {
            if (recurse) initStrings(false)
            toStringPrefix = decodeString("")
            toStringAfterTypename = decodeString("")
            typenameMessage = decodeString("")
        }

    }

}
