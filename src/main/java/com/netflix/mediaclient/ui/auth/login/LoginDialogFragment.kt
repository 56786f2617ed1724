/*
 * Shows a sign-in dialog that takes an email address or phone number plus a password and passes
 * them to an activity-scoped auth view model. onCreateView inflates the layout, binds every
 * required child (throwing with the resource name of any missing one), and subscribes to the view
 * model's error events and current country. onViewCreated then copies the bound views into fields
 * and wires the focus, text, keyboard and click listeners. Submitting from the button or the
 * keyboard goes through attemptLogin: it checks the fields locally, shows progress, requests a
 * recaptcha result, and only then calls the view model's login. Failures come back through the
 * navigateTo observer and are drawn inline by showStatusError. The companion helpers take the
 * fragment as an argument and read or write its private fields directly.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.DrawableTintHelper
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.nfgsdk.R
import app.lifecycle.StatusCodes
import app.ui.KeyboardUtils
import databinding.LoginFormBinding
import databinding.StringTable2
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Dialog for signing in with an email address or phone number and a password.
 */
class LoginDialogFragment : AppCompatDialogFragment() {
    /**
     * View references copied from the binding by setupViews; listeners and companion helpers use
     * these rather than the binding, and onDestroyView does not clear them.
     */
    private var emailEditText: TextInputEditText? = null
    private var passwordEditText: TextInputEditText? = null
    private var emailLayout: LinearLayout? = null
    private var passwordLayout: LinearLayout? = null
    private var dialogLayout: ConstraintLayout? = null
    private var loginButton: NetflixTextButton? = null
    private var helpButton: NetflixTextButton? = null
    private var recaptchaButton: NetflixTextButton? = null
    private var recaptchaDisclaimer: RecaptchaDisclaimer? = null
    private var statusGroup: LinearLayout? = null
    private var statusMessage: NetflixTextView? = null
    private var showPasswordButton: NetflixTextButton? = null
    private var passwordInlineError: NetflixTextView? = null
    private var emailInlineError: NetflixTextView? = null
    private var loadingView: ProgressBar? = null
    private var countryFlagPicker: CountryFlagPicker? = null
    /**
     * True while the password is shown as plain text; togglePasswordVisibility changes it together
     * with the transformation method and the button label.
     */
    private var passwordVisible = false
    /**
     * Set by attemptLogin to the username text it is about to submit.
     */
    private var email: String? = null
    /**
     * ISO region last passed to selectCountry, sent with every login request.
     */
    private var countryIso: String? = null
    /**
     * Formatted dialing code for countryIso, or null when the view model's country list has no
     * entry matching that code.
     */
    private var phoneCountryCode: String? = null
    /**
     * Taken from the activity's ViewModelProvider, so it is scoped to the activity rather than to
     * this dialog; it stays null if there was no activity during onCreateView.
     */
    private var viewModel: SdkAuthViewModel? = null
    private var recaptchaManager: RecaptchaManager? = null
    /**
     * Non-null only between onCreateView and onDestroyView; setupViews dereferences it with !!, so
     * it must run after onCreateView.
     */
    private var binding: StringTable2? = null
    /**
     * Set in onPause and cleared in onResume; in this class its value is only written to the log.
     */
    private var paused = false
    /**
     * Builds the binding by hand. Each child is looked up by id, and a missing one throws
     * NullPointerException carrying its resource name, so removing an id from the layout fails
     * here rather than later in setupViews.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.login_layout, container, false)
        val loginForm = ViewBindings.findChildViewById<View>(view, R.id.login_form)
                ?: throw NullPointerException(decryptString("") + view.resources.getResourceName(R.id.login_form))

        // Looks up a required child of the login form, failing with the missing view's resource name
        fun <T : View> requireFormChild(id: Int): T = ViewBindings.findChildViewById<T>(loginForm, id)
                ?: throw NullPointerException(decryptString("") + loginForm.resources.getResourceName(id))

        val countryPicker = requireFormChild<CountryFlagPicker>(R.id.country_picker)
        val emailHolder = requireFormChild<LinearLayout>(R.id.email_holder)
        val emailErrorView = requireFormChild<NetflixTextView>(R.id.email_inline_error)
        val loginActionBtn = requireFormChild<NetflixTextButton>(R.id.login_action_btn)
        val loginActionForgotPass = requireFormChild<NetflixTextButton>(R.id.login_action_forgot_pass)
        val loginActionHelp = requireFormChild<NetflixTextButton>(R.id.login_action_help)
        val loginEmail = requireFormChild<TextInputEditText>(R.id.login_email)
        val loginPassword = requireFormChild<TextInputEditText>(R.id.login_password)
        // The result is discarded; this lookup only checks that the logo exists.
        requireFormChild<ImageView>(R.id.logo)
        val passwordHolder = requireFormChild<LinearLayout>(R.id.password_holder)
        val passwordErrorView = requireFormChild<NetflixTextView>(R.id.password_inline_error)
        val passwordTextInputLayout = requireFormChild<TextInputLayout>(R.id.password_text_input_layout)
        val disclaimerView = requireFormChild<RecaptchaDisclaimer>(R.id.recaptcha_disclaimer)
        val recaptchaDisclaimerCta = requireFormChild<NetflixTextButton>(R.id.recaptcha_disclaimer_cta)
        val showPassword = requireFormChild<NetflixTextButton>(R.id.show_password)
        val usernameTextInputLayout = requireFormChild<TextInputLayout>(R.id.username_text_input_layout)
        val form = LoginFormBinding(loginForm as ConstraintLayout, countryPicker, emailHolder, emailErrorView, loginActionBtn,
                loginActionForgotPass, loginActionHelp, loginEmail, loginPassword, passwordHolder, passwordErrorView,
                passwordTextInputLayout, disclaimerView, recaptchaDisclaimerCta, showPassword, usernameTextInputLayout)
        val loginStatusGroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.login_status_group)
                ?: throw NullPointerException(decryptString("") + view.resources.getResourceName(R.id.login_status_group))
        val loginStatusMessage = ViewBindings.findChildViewById<NetflixTextView>(view, R.id.login_status_message)
                ?: throw NullPointerException(decryptString("") + view.resources.getResourceName(R.id.login_status_message))
        binding = StringTable2(view as FrameLayout, form, loginStatusGroup, loginStatusMessage)
        // A color of 0 is fully transparent, so the window draws no background of its own behind
        // the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        // Setup the view model
        val activity: FragmentActivity? = activity
        // With no activity, no view model is created: no errors or country changes are observed,
        // and attemptLogin later sends nothing.
        if (activity != null) {
            val factory: ViewModelProvider.Factory = SdkAuthViewModelFactory(activity)
            viewModel = ViewModelProvider(activity, factory).get(SdkAuthViewModel::class.java)
            // Only ShowError events are handled, and a null status is treated as DEFAULT_FAILURE.
            // Four not-found statuses are turned into inline errors; any other status shows
            // nothing inline.
            viewModel?.navigateTo?.observe(this) { event ->
                if (event is SdkAuthViewModel.Event.ShowError) {
                    val status = event.status ?: StatusCodes.DEFAULT_FAILURE
                    if (StatusCodes.PHONE_ACCOUNT_NOT_FOUND.equals(status)) {
                        showStatusError(StatusCode.PHONE_ACCOUNT_NOT_FOUND)
                    } else if (StatusCodes.EMAIL_ACCOUNT_NOT_FOUND.equals(status)) {
                        showStatusError(StatusCode.EMAIL_ACCOUNT_NOT_FOUND)
                    } else if (StatusCodes.PHONE_NUMBER_NOT_FOUND.equals(status)) {
                        showStatusError(StatusCode.PHONE_NUMBER_NOT_FOUND)
                    } else if (StatusCodes.EMAIL_NOT_FOUND.equals(status)) {
                        showStatusError(StatusCode.EMAIL_NOT_FOUND)
                    }
                    // Logged for every ShowError, including statuses that have no inline error,
                    // with the code's value and name and the password auth type.
                    Logger.INSTANCE.logEvent(SignedInFailedWithErrors(ErrorDetails(status.statusCode.value.toString(), status.statusCode.name, true, null, null), AuthType.password))
                }
            }
            // Country changes published by the view model update the flag and dialing code through
            // selectCountry; null values are ignored.
            viewModel?.currentCountryCode?.observe(this) { countryIso -> if (countryIso != null) selectCountry(countryIso.id) }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view tree can be released; the cached view fields keep their
        // references.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        paused = true
        Log.i(TAG, decryptString("") + paused)
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Moves focus back to the username field each time the dialog resumes.
        emailEditText?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Hides the progress state and shows the form again; this is the public way to leave the
     * progress state.
     */
    fun reset() {
        showProgress(false)
    }

    /**
     * Copies views from the binding into fields, then attaches the focus, text, keyboard and click
     * handlers and sets up the recaptcha disclaimer. It dereferences binding with !!, so it must
     * run after onCreateView has set it.
     */
    private fun setupViews() {
        emailEditText = binding!!.loginForm.loginEmail
        passwordEditText = binding!!.loginForm.loginPassword
        emailLayout = binding!!.loginForm.emailHolder
        passwordLayout = binding!!.loginForm.passwordHolder
        // Enlarges the touch targets of both input layouts to the accessibility minimum button
        // size.
        val minTouch = resources.getDimensionPixelSize(R.dimen.accessibility_button_min_size)
        DrawableTintHelper.setMinTouchTargetSize(binding!!.loginForm.usernameTextInputLayout, minTouch, binding!!.loginForm.loginEmail)
        DrawableTintHelper.setMinTouchTargetSize(binding!!.loginForm.passwordTextInputLayout, minTouch, binding!!.loginForm.loginPassword)
        val contentView = binding!!.loginForm.root
        // Uses the form's dimension as its minimum width, so the dialog does not narrow to fit
        // short content.
        val dialogWidth = contentView.getResources().getDimensionPixelOffset(R.dimen.welcome_login_dialog_width)
        contentView.setMinWidth(dialogWidth)
        dialogLayout = contentView
        loginButton = binding!!.loginForm.loginActionBtn
        helpButton = binding!!.loginForm.loginActionForgotPass
        statusGroup = binding!!.loginStatusGroup
        // The loading indicator is found by id on the root view rather than through the binding.
        loadingView = binding!!.root.findViewById(R.id.loading_view)
        statusMessage = binding!!.loginStatusMessage
        showPasswordButton = binding!!.loginForm.showPassword
        passwordInlineError = binding!!.loginForm.passwordInlineError
        emailInlineError = binding!!.loginForm.emailInlineError
        recaptchaDisclaimer = binding!!.loginForm.recaptchaDisclaimer
        recaptchaButton = binding!!.loginForm.recaptchaDisclaimerCta
        countryFlagPicker = binding!!.loginForm.countryPicker
        countryFlagPicker!!.setOnClickListener { showCountrySelector(this, it) }
        // Focus is requested before each holder's selected state is read, so the username holder
        // starts selected and the password holder does not.
        emailEditText!!.requestFocus()
        emailLayout!!.setSelected(emailEditText!!.hasFocus())
        emailEditText!!.setOnFocusChangeListener { v, hasFocus -> setEmailSelected(this, v, hasFocus) }
        passwordLayout!!.setSelected(passwordEditText!!.hasFocus())
        passwordEditText!!.setOnFocusChangeListener { v, hasFocus -> setPasswordSelected(this, v, hasFocus) }
        // On every edit, clears the inline email error and its error background. The country flag
        // picker is shown only when the text matches the pattern and has more than one character;
        // in that case the country is first preset from the app locale's region. For example, a
        // one-character input always hides the picker.
        emailEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                emailInlineError?.setVisibility(View.GONE)
                emailLayout?.setBackgroundResource(R.drawable.login_input_background)
                val email = charSequence.toString()
                if (Regex(decryptString("")).matches(email) && (email.length > 1)) {
                    val context = context
                    if (context != null) {
                        if (viewModel != null) {
                            // The locale comes from the view model, so this preset is skipped when
                            // the view model or the locale's region is null.
                            val locale: UserLocale? = viewModel!!.getCurrentAppLocale(context)
                            if ((locale != null) && (locale.region != null)) {
                                selectCountry(locale.region!!)
                            }
                        }
                    }
                    countryFlagPicker?.setVisibility(View.VISIBLE)
                } else {
                    countryFlagPicker?.setVisibility(View.GONE)
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Submits when the keyboard action on the password field is one of the login actions. It
        // returns true only for those actions, so other actions keep their default handling.
        passwordEditText!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            private fun isLoginImeAction(actionId: Int): Boolean = (actionId == R.integer.ime_action_login || actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE)
            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                Log.e(TAG, decryptString("") + actionId + decryptString("") + keyEvent)
                if (isLoginImeAction(actionId)) {
                    attemptLogin()
                    return true
                }
                return false
            }
        })
        passwordEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Clears the password error when the field is empty or holds at least
                // MIN_PASSWORD_CHARS characters. With 1 to 3 characters, an error that is already
                // showing stays visible.
                if ((passwordEditText != null) && (passwordEditText!!.length() == 0 || ((passwordEditText!!.text != null) && ((passwordEditText!!.text!!.length) >= LoginDialogFragment.Companion.MIN_PASSWORD_CHARS)))) {
                    passwordInlineError?.setVisibility(View.GONE)
                    passwordLayout?.setBackgroundResource(R.drawable.login_input_background)
                }
                val checkPassword = "${passwordEditText?.text}"
                // The show/hide button appears only while the password field has text.
                showPasswordButton?.setVisibility(if (checkPassword.length > 0) View.VISIBLE else View.GONE)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        showPasswordButton!!.setOnClickListener { togglePasswordVisibility(this, it) }
        loginButton!!.setOnClickListener { onLoginClicked(this, it) }
        // The forgot-password button opens the login help page; the help button on the next line
        // opens the account URI.
        helpButton!!.setOnClickListener { onHelpClicked(this, it) }
        binding!!.loginForm.loginActionHelp.setOnClickListener { openAccountUri(this, it) }
        val activity: FragmentActivity? = activity
        // RecaptchaManager needs an activity. Without one the disclaimer is hidden, and
        // attemptLogin shows progress but never gets the callback that sends the login.
        recaptchaManager = if (activity != null) RecaptchaManager(activity) else null
        if (recaptchaDisclaimer != null) {
            // The disclaimer is visible only when a manager exists and reports that it can run
            // recaptcha.
            val vis = if (recaptchaManager == null || !recaptchaManager!!.canDoRecaptcha()) View.GONE else View.VISIBLE
            recaptchaDisclaimer!!.setVisibility(vis)
            // Opening the learn-more part calls onRecaptchaDisclaimerOpened, which hides the form;
            // the CTA button wired below brings it back through openLoginForm.
            recaptchaDisclaimer!!.setupLearnMore(childFragmentManager, ::onRecaptchaDisclaimerOpened)
        }
        recaptchaButton!!.setOnClickListener { openLoginForm(this, it) }
    }

    /**
     * Matches iso against the view model's country codes, ignoring case, and stores the formatted
     * dialing code of the first match. When there is no list or no match, phoneCountryCode becomes
     * null, but countryIso and the flag are still updated. For example, "us" matches a country
     * whose code is "US".
     */
    private fun selectCountry(iso: String) {
        countryIso = iso
        val country: NgpLoginConfigurationQuery.Country? = if ((viewModel != null) && (viewModel!!.countries != null) && (viewModel!!.countries!!.value != null)) viewModel!!.countries!!.value!!.firstOrNull { country -> iso.equals(country!!.code, true) }
                else null
        // A country with no code yields no dialing code; a missing prefix or name is replaced by a
        // default so PhoneCode can still be built.
        val countryCode = if ((country != null) && (country.code != null)) PhoneCode(country.code!!, if (country.phoneCodePrefix != null) country.phoneCodePrefix!! else "",
                country.name ?: "").getFormattedCountryCode() else null
        phoneCountryCode = countryCode
        countryFlagPicker?.updateFlag(iso)
    }

    /**
     * Switches between two exclusive states: the status group and spinner shown with the form
     * hidden, or the form shown with both hidden.
     */
    private fun showProgress(show: Boolean) {
        statusGroup?.setVisibility(if (show) View.VISIBLE else View.GONE)
        loadingView?.setVisibility(if (show) View.VISIBLE else View.GONE)
        dialogLayout?.setVisibility(if (show) View.GONE else View.VISIBLE)
    }

    /**
     * Reads both fields and blocks submission when either one is blank. Otherwise it shows
     * progress and asks for recaptcha before logging in. When both fields are blank, the email
     * check runs last, so focus goes to the email field.
     */
    private fun attemptLogin() {
        emailEditText?.setError(null)
        passwordEditText?.setError(null)
        val emailInput = "${emailEditText?.getText()}"
        email = emailInput
        val passwordStr: String = "${passwordEditText?.getText()}"
        var cancel = false
        var focusView: View? = null
        // A blank password also opens the service agent dialog, whose first action opens the login
        // help page. The activity must be an SdkBaseActivity, or the cast throws
        // ClassCastException.
        if (StringUtils.isBlank(passwordStr)) {
            passwordInlineError?.setText(getString(R.string.label_password_inline_error))
            passwordEditText?.let { KeyboardUtils.hideKeyboard(it) }
            val activity = requireActivity() as SdkBaseActivity
            activity.displayServiceAgentDialog(getString(R.string.label_password_required), getString(R.string.description_password_required_to_play),
                    getString(R.string.error_cta_create_password), { openLoginHelp(this, emailInput, activity) }, getString(R.string.error_cta_try_again), null, false)
            focusView = passwordEditText
            cancel = true
        }
        if (StringUtils.isBlank(emailInput)) {
            emailInlineError?.setText(getString(R.string.invalid_email))
            focusView = emailEditText
            cancel = true
        }
        if (cancel) {
            Log.d(TAG, decryptString(""))
            focusView?.requestFocus()
        } else {
            // Progress is shown before the recaptcha request, so the form stays hidden while the
            // token is fetched.
            statusMessage?.setText(R.string.login_progress_signing_in)
            passwordEditText?.let { KeyboardUtils.hideKeyboard(it) }
            showProgress(true)
            Log.d(TAG, decryptString("") + recaptchaManager?.canDoRecaptcha())
            // The login request is built only inside this callback, so it always carries the
            // recaptcha response time, token and error. If recaptchaManager or viewModel is null,
            // no request is made and progress stays on screen until reset is called.
            recaptchaManager?.getRecaptcha(object : RecaptchaManager.RecaptchaResponseCallback {
                override fun onRecaptchaResponse(recaptchaResponse: RecaptchaManager.RecaptchaResponse) {
                    if (viewModel != null) {
                        viewModel!!.login(LoginParams(emailInput, passwordStr, phoneCountryCode, countryIso, false, recaptchaResponse.responseTime, recaptchaResponse.token,
                                recaptchaResponse.error, 5))
                    }
                }
            })
        }
    }

    /**
     * Draws an inline error under the email or password field and swaps that field's background to
     * the error drawable. It also installs an accessibility delegate that reads the error aloud,
     * then focuses the field. The case is chosen by the status code's ordinal; codes without a
     * case are only logged.
     */
    private fun showStatusError(statusCode: StatusCode) {
        // Branches on the ordinals of the status codes that have an inline error
        when (statusCode.ordinal) {
            // These ordinals show the phone-worded not-found message on the email field.
            13, 104 -> {
                emailInlineError?.setVisibility(View.VISIBLE)
                emailLayout?.setBackgroundResource(R.drawable.login_input_error_background)
                emailInlineError?.setText(R.string.error_account_not_found_phone_inline)
                emailEditText?.setAccessibilityDelegate(LoginErrorAccessibilityDelegate(resources.getString(R.string.error_account_not_found_phone_inline),
                        resources.getString(R.string.login_email_or_phone_label)))
                emailEditText?.requestFocus()
            }
            // These ordinals show the email-worded not-found message on the same field.
            14, 15, 16 -> {
                emailInlineError?.setVisibility(View.VISIBLE)
                emailLayout?.setBackgroundResource(R.drawable.login_input_error_background)
                emailInlineError?.setText(R.string.error_account_not_found_email_inline)
                emailEditText?.setAccessibilityDelegate(LoginErrorAccessibilityDelegate(resources.getString(R.string.error_account_not_found_email_inline),
                        resources.getString(R.string.login_email_or_phone_label)))
                emailEditText?.requestFocus()
            }
            // The remaining two cases target the password field: one for an incorrect password and
            // one for a missing password.
            17 -> {
                passwordInlineError?.setVisibility(View.VISIBLE)
                passwordLayout?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordInlineError?.setText(R.string.error_incorrect_password_inline)
                passwordEditText?.setAccessibilityDelegate(LoginErrorAccessibilityDelegate(resources.getString(R.string.error_incorrect_password_inline),
                        resources.getString(R.string.login_password_label)))
                passwordEditText?.requestFocus()
            }
            18 -> {
                passwordInlineError?.setVisibility(View.VISIBLE)
                passwordLayout?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordInlineError?.setText(R.string.label_no_password_inline_error)
                passwordEditText?.setAccessibilityDelegate(LoginErrorAccessibilityDelegate(resources.getString(R.string.label_no_password_inline_error),
                        resources.getString(R.string.login_password_label)))
                passwordEditText?.requestFocus()
            }
            else -> {
                Log.i(TAG, decryptString("") + statusCode.name)
                return
            }
        }
    }

    /**
     * Makes accessibility services report the error as the field's text and the field label as its
     * hint. Both are set after super, so they replace the values the field itself supplies.
     */
    class LoginErrorAccessibilityDelegate(errorText: String, hintText: String) : View.AccessibilityDelegate() {
        private val mErrorText: String = errorText
        private val mHintText: String = hintText
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setText(mErrorText)
            info.setHintText(mHintText)
        }
    }

    /**
     * Hides the form, its buttons and both inline errors, shows the button that returns to the
     * form, and hides the keyboard.
     */
    private fun onRecaptchaDisclaimerOpened() {
        emailLayout?.setVisibility(View.GONE)
        passwordLayout?.setVisibility(View.GONE)
        loginButton?.setVisibility(View.GONE)
        helpButton?.setVisibility(View.GONE)
        emailInlineError?.setVisibility(View.GONE)
        passwordInlineError?.setVisibility(View.GONE)
        recaptchaButton?.setVisibility(View.VISIBLE)
        KeyboardUtils.hideKeyboard(this@LoginDialogFragment)
    }

    companion object {
        /**
         * Built on the first decryptString call and reused by every later call.
         */
        private var decryptTable: CharArray? = null

        /** Decodes an obfuscated string constant. */
        fun decryptString(s: String): String {
            // The table is filled once and cached. Each output character is the input character
            // XORed with the table entry at the same index, so the output always has the same
            // length as the input.
            if (decryptTable == null) {
                val table = CharArray(32767)
                var key = 3
                for (i in 0 until 32767) {
                    key = (key + (key xor i) + 94) % 63
                    table[i] = key.toChar()
                }
                decryptTable = table
            }
            val decoded = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                decoded[i] = (chars[i].code xor decryptTable!![i].code).toChar()
            }
            return String(decoded)
        }

        /**
         * Tag used for every log call in this class.
         */
        val TAG: String = decryptString("")
        private val ACCOUNT_URI: Uri = Uri.parse(decryptString(""))
        /**
         * The shortest password that clears the inline error while typing. onLoginClicked flags
         * anything shorter: a 3-character password shows the error but is still passed to
         * attemptLogin.
         */
        const val MIN_PASSWORD_CHARS = 4
        /**
         * Parsed again on every access rather than stored.
         */
        val loginHelpUrl: Uri
            get() = Uri.parse(decryptString(""))

        /**
         * Starts the help intent only if some activity can handle it; without this check,
         * startActivity would throw ActivityNotFoundException on a device with no handler.
         */
        private fun openLoginHelp(fragment: LoginDialogFragment, email: String, activity: SdkBaseActivity) {
            val intent = Intent(decryptString(""), loginHelpUrl)
            val pm = activity.getPackageManager()
            if (intent.resolveActivity(pm) != null) {
                fragment.startActivity(intent)
            }
        }

        /**
         * Mirrors the field's focus into the holder's selected state.
         */
        private fun setEmailSelected(fragment: LoginDialogFragment, v: View, hasFocus: Boolean) {
            fragment.emailLayout?.setSelected(hasFocus)
        }

        private fun setPasswordSelected(fragment: LoginDialogFragment, v: View, hasFocus: Boolean) {
            // Reads focus from the field itself rather than from the hasFocus argument; both
            // describe the same view.
            fragment.passwordLayout?.setSelected((fragment.passwordEditText != null) && fragment.passwordEditText!!.hasFocus())
        }

        /**
         * Opens the login help page, but only when the fragment has an activity and some app can
         * handle the intent.
         */
        private fun onHelpClicked(fragment: LoginDialogFragment, view: View) {
            val intent = Intent(decryptString(""), loginHelpUrl)
            val activity = fragment.activity
            if ((activity != null) && (intent.resolveActivity(activity.packageManager) != null)) {
                fragment.startActivity(intent)
            }
        }

        /**
         * Opens the country selector unless a fragment with the same tag is already added, so
         * repeated taps do not stack dialogs. The preselected ISO is the view model's current
         * country, then the app locale's region, then null.
         */
        private fun showCountrySelector(fragment: LoginDialogFragment, view: View) {
            val activity = fragment.activity
            if ((activity != null) && (activity.supportFragmentManager.findFragmentByTag(decryptString("")) == null)) {
                val currentIso = fragment.viewModel?.currentCountryCode?.value?.id
                    ?: (if (fragment.viewModel != null) fragment.viewModel!!.getCurrentAppLocale(activity)?.region else null)
                CountrySelectorTakeoverDialogFragment.newInstance(currentIso)
                        .show(activity.supportFragmentManager, decryptString(""))
            }
        }

        /**
         * Removing the transformation shows the password as plain text, and restoring
         * PasswordTransformationMethod masks it again. In both directions the cursor is put back
         * at the end of the text and the button label is updated.
         */
        private fun togglePasswordVisibility(fragment: LoginDialogFragment, view: View) {
            if (!fragment.passwordVisible) {
                fragment.passwordEditText?.setTransformationMethod(null)
                if (fragment.passwordEditText?.getText() != null) fragment.passwordEditText?.setSelection(fragment.passwordEditText!!.getText()!!.length)
                if (fragment.showPasswordButton != null) fragment.showPasswordButton?.setText(fragment.getString(R.string.login_password_hide_label))
                fragment.passwordVisible = true
            } else {
                fragment.passwordEditText?.setTransformationMethod(PasswordTransformationMethod())
                if (fragment.passwordEditText?.getText() != null) fragment.passwordEditText?.setSelection(fragment.passwordEditText!!.getText()!!.length)
                if (fragment.showPasswordButton != null) fragment.showPasswordButton?.setText(fragment.getString(R.string.login_password_show_label))
                fragment.passwordVisible = false
            }
        }

        /**
         * Passwords shorter than MIN_PASSWORD_CHARS get the inline error, the error background and
         * focus. attemptLogin is called either way, and it blocks only blank fields.
         */
        private fun onLoginClicked(fragment: LoginDialogFragment, view: View) {
            val passwordLength = "${fragment.passwordEditText?.getText()}".length
            if (passwordLength < MIN_PASSWORD_CHARS) {
                fragment.passwordInlineError?.setVisibility(View.VISIBLE)
                fragment.passwordLayout?.setBackgroundResource(R.drawable.login_input_error_background)
                fragment.passwordLayout?.requestFocus()
                // The hint reads the password error aloud; it replaces any delegate that
                // showStatusError set earlier on this field.
                fragment.passwordEditText?.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.setHintText(fragment.getResources().getString(R.string.label_password_inline_error))
                    }
                })
            }
            fragment.attemptLogin()
        }

        /**
         * Opens the account URI, using the same activity and handler checks as onHelpClicked.
         */
        private fun openAccountUri(fragment: LoginDialogFragment, view: View) {
            val intent = Intent(decryptString(""), ACCOUNT_URI)
            val activity = fragment.activity
            if ((activity != null) && (intent.resolveActivity(activity.packageManager) != null)) {
                fragment.startActivity(intent)
            }
        }

        /**
         * Reverses onRecaptchaDisclaimerOpened and registers the learn-more callback again, so
         * opening the disclaimer can hide the form once more. The inline errors stay hidden until
         * the next error is shown.
         */
        private fun openLoginForm(fragment: LoginDialogFragment, view: View) {
            fragment.emailLayout?.setVisibility(View.VISIBLE)
            fragment.passwordLayout?.setVisibility(View.VISIBLE)
            fragment.loginButton?.setVisibility(View.VISIBLE)
            fragment.helpButton?.setVisibility(View.VISIBLE)
            fragment.recaptchaButton?.setVisibility(View.GONE)
            fragment.recaptchaDisclaimer?.setupLearnMore(fragment.childFragmentManager, fragment::onRecaptchaDisclaimerOpened)
        }
    }
}
