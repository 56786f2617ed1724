/*
 * Pairs a language value with a profile guid, and equality compares both fields.
 */
package app.profiles

data class LanguageProfileKey(
    val languageSetTo: String,
    val profileGuid: String
)
