package locale

import android.content.Context
import java.util.Locale
import kotlin.text.startsWith
import unnamed.StringTable

/**
 * Returns the user's primary locale; when its language starts with a given prefix, the locale is rebuilt from its
 * language tag.
 */
fun Context.getUserLocale(): Locale =
  with(getUserLocaleStringResource(this).resources.configuration.locales[0]) {
    if (language.startsWith(StringTable.lookup(3172), true)) Locale.forLanguageTag(toLanguageTag() + "") else this
  }
