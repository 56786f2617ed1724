package app.graphql

import com.apollographql.apollo3.api.Optional

data class SingleValueInput(
    val first: Optional<Any?>,
) {
    override fun toString(): String {
        return StringBuilder(toStringPrefix).append(first).append(')').toString()
    }

    companion object {
        lateinit var firstParamName: String
        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        fun initStrings(initVarsToKeysOnly: Boolean) {
            if (initVarsToKeysOnly) {
                initStrings(false)
            }
            firstParamName = PlatformDecodingUtils.decodeString("")
            toStringPrefix = PlatformDecodingUtils.decodeString("")
        }
    }
}
