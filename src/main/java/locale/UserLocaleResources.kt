package locale

import android.content.Context

/**
 * The context whose string resources are in the user's locale. Screens apply the user's locale to
 * their own configuration (NetflixActivity.applyOverrideConfiguration), so that is the context's own.
 */
fun getUserLocaleStringResource(context: Context): Context = context
