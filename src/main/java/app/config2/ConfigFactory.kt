/*
 * Builds a MediaCard configuration from constant strings that the companion object decodes once
 * and stores in lateinit fields. The companion's init block calls initStrings, which passes each
 * literal through decodeString. On first use, decodeString fills a shared character table, then
 * XORs each input character with the table entry at the same position. buildConfig joins those
 * fields with the caller's suffix and uses a boolean flag to pick one of two availability objects,
 * so the companion must finish initializing before any config is built.
 */
package app.config2

import app.graphql5.FailureReason2
import app.graphql5.FeatureConfiguration
import app.graphql5.FeatureConfigurationOrUnavailable
import app.graphql5.FullHandle
import app.graphql5.HandleConfigurationHolder
import app.graphql5.HandleHolder
import app.graphql5.HandleRules
import app.graphql5.LanguagePreference
import app.graphql5.MediaCard
import app.graphql5.UrlHolder

class ConfigFactory private constructor() {
    /**
     * Available branch: availability is primaryEndpoint, handle rules use featureName as the
     * character regex, and no failure reason is set.
     */
    private fun buildFeatureConfig(): FeatureConfigurationOrUnavailable =
        FeatureConfigurationOrUnavailable(
            availability = primaryEndpoint,
            featureConfiguration = HandleConfigurationHolder(
                handleConfiguration = FeatureConfiguration(
                    bannedWordsUrl = tertiaryEndpoint,
                    handleRules = HandleRules(
                        minLength = 3,
                        maxLength = 16,
                        validCharactersRegex = featureName,
                        supportsPlusOrMinus = true
                    ),
                    allHandlesUrl = null
                )
            ),
            failureReason = null
        )

    /**
     * Unavailable branch: there is no feature configuration, and tokenName becomes the failure
     * message.
     */
    private fun buildTokenConfig(): FeatureConfigurationOrUnavailable =
        FeatureConfigurationOrUnavailable(
            availability = secondaryEndpoint,
            featureConfiguration = null,
            failureReason = FailureReason2(message = tokenName)
        )

    private fun buildIdentityConfig(): LanguagePreference =
        LanguagePreference(fallbackLocale = primaryName, preferredLocale = primaryName)

    /**
     * When handleFeatureAvailable is false, the handle value is null and buildTokenConfig supplies
     * availability; when it is true, a handle is set and buildFeatureConfig is used. Each URL is
     * its prefix followed by suffix, so suffix "v2" makes appNameUrl equal to thirdPrefix followed
     * by "v2".
     */
    fun buildConfig(
        handleFeatureAvailable: Boolean = true,
        suffix: String = ""
    ): MediaCard {
        return MediaCard(
            appNameUrl = "$thirdPrefix$suffix",
            btnColorUrl = "$secondPrefix$suffix",
            defaultBtnColorUrl = "$firstPrefix$suffix",
            showBtnIcon = true,
            disabledBadge = false,
            isDisabled = false,
            glassBoxArtUrl = primaryName,
            preferredImageKey = UrlHolder(key = keyName),
            outOfServiceMessage = HandleHolder(
                value = if (handleFeatureAvailable) FullHandle(value = "$suffixPrefix$suffix") else null
            ),
            featureAvailability = if (handleFeatureAvailable) buildFeatureConfig() else buildTokenConfig(),
            languagePreference = buildIdentityConfig()
        )
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null
        /**
         * Decodes a given string using an XOR-based algorithm.
         */
        @JvmStatic
        fun decodeString(encodedStr: String): String {
            // The shared field is read once into a local, so the rest of the call uses one array
            // even if decodeTable is reassigned meanwhile.
            var decodeTableLocal = decodeTable

            // Initialize decodeTable if it hasn't been initialized yet
            if (decodeTableLocal == null) {
                decodeTableLocal = CharArray(32767)
                decodeTable = decodeTableLocal

                var seedTemp = 3
                for (index in decodeTableLocal.indices) {
                    // Every table entry stays between 0 and 62, because the running value is
                    // non-negative before the modulo.
                    seedTemp = (seedTemp + (seedTemp xor index) + 57) % 63
                    decodeTableLocal[index] = seedTemp.toChar()
                }
            }

            // Decode the input string
            val decodedArray = CharArray(encodedStr.length)
            // Input longer than the table's 32767 entries throws ArrayIndexOutOfBoundsException
            // when decodeTableLocal[i] is read.
            val encodedChars = encodedStr.toCharArray()

            for (i in encodedStr.indices) {
                val decodedChar = (encodedChars[i].code xor decodeTableLocal[i].code)
                // decodedArray starts zero-filled, so adding to an element leaves just the XOR
                // result.
                decodedArray[i] = (decodedArray[i].code + decodedChar).toChar()
            }

            return String(decodedArray)
        }

        /**
         * decodeTable is declared with its null initializer above this block, so it is still null
         * here and the table gets built. The lateinit fields below have no initializer, so the
         * values set here are not overwritten.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(firstInit: Boolean) {

            // With true, the assignments run twice in a row, and the second pass overwrites the
            // first with the same decoded results.
            if (firstInit) {
                initStrings(false)
            }

            primaryName = decodeString("")

            nullCheckMessage = decodeString("")

            secondPrefix = decodeString("")
            secondaryEndpoint = decodeString("")

            tertiaryEndpoint = decodeString("")
            firstPrefix = decodeString("")
            keyName = decodeString("")
            tokenName = decodeString("")

            featureName = decodeString("")
            thirdPrefix = decodeString("")
            suffixPrefix = decodeString("")
            primaryEndpoint = decodeString("")

        }

        // Configuration constants
        lateinit var primaryName: String
        /**
         * Each of these fields is set only by initStrings; reading one before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var nullCheckMessage: String
        lateinit var thirdPrefix: String
        lateinit var secondaryEndpoint: String
        lateinit var primaryEndpoint: String
        lateinit var secondPrefix: String
        lateinit var keyName: String
        lateinit var tokenName: String
        lateinit var featureName: String
        lateinit var firstPrefix: String
        lateinit var suffixPrefix: String
        lateinit var tertiaryEndpoint: String
    }
}
