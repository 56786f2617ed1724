package app.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import com.netflix.mediaclient.ui.ScreenSettings
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment

/**
 * Utilities to hide the soft keyboard.
 */
internal object KeyboardUtils {
    private var paramMessage    = ""
    private var nullCheckMessage       = ""
    private var inputMethodService     = ""

    init {
        initStrings()
    }

    /** Decodes the string constants. */
    private fun initStrings() {
        paramMessage    = InsetOutlineProvider.decrypt("")
        nullCheckMessage       = InsetOutlineProvider.decrypt("")
        // The input-method service's name is a setting (its string is hidden).
        inputMethodService     = ScreenSettings.value("keyboard.service")
    }

    /**
     * Uses [InputMethodManager] to hide the keyboard from user's view.
     *
     * @param textInputEditText An instance of {@link TextInputEditText}
     */
    fun hideKeyboard(textInputEditText: TextInputEditText) {
        val imm = textInputEditText.context.getSystemService(inputMethodService) as InputMethodManager
        imm.hideSoftInputFromWindow(textInputEditText.windowToken, 0)
    }

    /**
     * Uses [InputMethodManager] to hide the keyboard from user's view.
     * Falls back to a new [View] when the activity has no focused view.
     *
     * @param loginDialogFragment   An instance of {@link LoginDialogFragment}
     */
    fun hideKeyboard(loginDialogFragment: LoginDialogFragment) {
        val imm = loginDialogFragment.context?.getSystemService(inputMethodService) as InputMethodManager
        val view = loginDialogFragment.activity?.currentFocus ?: View(loginDialogFragment.context)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
