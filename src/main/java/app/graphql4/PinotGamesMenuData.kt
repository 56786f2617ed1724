/*
 * Apollo Query.Data holder for a response with one optional PinotGamesPageRef field, which alone
 * decides equality, hashing and printing. The toString prefix lives in the companion and is set by
 * initStrings when the class initializes.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class PinotGamesMenuData(
    val pinotGamesSdkMenuPage: PinotGamesPageRef?,
) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotGamesMenuData) return false
        if (pinotGamesSdkMenuPage != other.pinotGamesSdkMenuPage) return false
        return true
    }

    /**
     * A missing page hashes to 0.
     */
    override fun hashCode(): Int = pinotGamesSdkMenuPage?.hashCode() ?: 0

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@PinotGamesMenuData.pinotGamesSdkMenuPage)
        append(')')
    }

    companion object {
        private lateinit var toStringPrefix: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
if (reload) { 
        initStrings(false)
}
    toStringPrefix=UpiHandleResult.decryptString("")
}

        init {
            initStrings(
            false
            )
        }
    }
}
