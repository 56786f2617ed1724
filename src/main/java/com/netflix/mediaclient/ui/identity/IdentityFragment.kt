/*
 * Runs the screen where a player creates a game handle or edits an existing one. onCreateView
 * binds the layout's views and wires observers on an activity-scoped IdentityViewModel. Each edit
 * to the input runs validateInput, which rejects bad length or characters locally and otherwise
 * asks the view model for an availability check. The check result returns as a uiEvents event that
 * recolours the field, sets the helper text and enables or disables the submit button. Submitting
 * calls setHandle, and its result goes to handleSetHandleResult, which finishes the activity on
 * success or shows a dialog and logs an error. The mutable fields userProfile, isCreatingHandle
 * and handleCheckJob are shared between these callbacks.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.unit.dp
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.showTooltip
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.lifecycle.StatusCodes
import app.cloudsync.HandleAvailabilityStatus
import com.netflix.mediaclient.ui.widget.tooltip.removeTooltip
import kotlin.time.DurationUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.toDuration

class IdentityFragment : NetflixFragment() {

    companion object {
        const val TAG = ""
        /**
         * Takes no arguments because all data comes from the activity-scoped view model.
         */
        fun newInstance(): IdentityFragment {
            return IdentityFragment()
        }
    }

    /**
     * True only for a fresh creation. It stops the profile observer from overwriting field text
     * that survived a recreation.
     */
    private var isInitialLoad = true
    /**
     * Shows the loading spinner after debounceDelay. It is cancelled when a result arrives or new
     * text is typed, so the spinner appears only for checks slower than the delay.
     */
    private var handleCheckJob: Job? = null
    /**
     * Checked by onNetworkChange and cleared at the end of every validateInput run.
     */
    private var pendingValidation: Boolean = false
    /**
     * Delays only the spinner; the availability request itself is sent at once.
     */
    private val debounceDelay = 1.toDuration(DurationUnit.SECONDS)
    private var userProfile: UserProfile? = null
    /**
     * True while the profile has no handle. It is passed to setHandle and suggestHandle, and it
     * picks the view name logged by the learn-more button.
     */
    private var isCreatingHandle = false
    private lateinit var binding: IdentityFragmentBinding
    private lateinit var viewModel: IdentityViewModel
    /**
     * Draws the tooltip as an overlay over the host activity.
     */
    private lateinit var overlayManager: ComposeViewOverlayManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment returns the root itself.
        val inflated = inflater.inflate(R.layout.identity_fragment, container, false)

        // A required view missing from the layout fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException(
                IdentityViewModelFactory.decodeString("") + inflated.resources.getResourceName(id)
            )

        // Each required view is looked up by id. A missing one ends in missingView's exception
        // instead of a null field.
        val handleCreationButton =
            ViewBindings.findChildViewById<NetflixTextButton>(inflated, R.id.handle_creation_button)
                ?: missingView(R.id.handle_creation_button)
        ViewBindings.findChildViewById<FrameLayout>(inflated, R.id.handle_creation_button_container)
        val handleDesc = ViewBindings.findChildViewById<NetflixTextView>(inflated, R.id.handle_desc)
            ?: missingView(R.id.handle_desc)
        val handleInputLayout =
            ViewBindings.findChildViewById<LinearLayout>(inflated, R.id.handle_entry_container)
                ?: missingView(R.id.handle_entry_container)
        val handleHelperText =
            ViewBindings.findChildViewById<NetflixTextView>(inflated, R.id.handle_helper_text)
                ?: missingView(R.id.handle_helper_text)
        ViewBindings.findChildViewById<LinearLayout>(inflated, R.id.handle_helper_text_container)
            ?: missingView(R.id.handle_helper_text_container)
        ViewBindings.findChildViewById<NetflixImageView>(inflated, R.id.handle_image)
            ?: missingView(R.id.handle_image)
        val handleInputField =
            ViewBindings.findChildViewById<TextInputEditText>(inflated, R.id.handle_input_field)
                ?: missingView(R.id.handle_input_field)
        val handleCharacterCounter =
            ViewBindings.findChildViewById<NetflixTextView>(inflated, R.id.handle_text_counter)
                ?: missingView(R.id.handle_text_counter)
        val handleTextInputLayout =
            ViewBindings.findChildViewById<TextInputLayout>(inflated, R.id.handle_text_input_layout)
                ?: missingView(R.id.handle_text_input_layout)
        val handleTitle = ViewBindings.findChildViewById<NetflixTextView>(inflated, R.id.handle_title)
            ?: missingView(R.id.handle_title)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(inflated, R.id.handle_toolbar)
            ?: missingView(R.id.handle_toolbar)
        val learnMoreButton =
            ViewBindings.findChildViewById<NetflixTextButton>(inflated, R.id.learn_more_button)
                ?: missingView(R.id.learn_more_button)
        val loadingIndicator =
            ViewBindings.findChildViewById<ProgressBar>(inflated, R.id.loading_indicator)
                ?: missingView(R.id.loading_indicator)
        // Has no missingView fallback, so it may be null; that is why the code below uses
        // binding.loadingView?. throughout.
        val loadingView = ViewBindings.findChildViewById<ProgressBar>(inflated, R.id.loading_view)
        // The layout root must be a NestedScrollView, or this cast throws.
        val root = inflated as NestedScrollView
        val suggestHandleButton =
            ViewBindings.findChildViewById<AppCompatImageButton>(inflated, R.id.suggest_handle_button)
                ?: missingView(R.id.suggest_handle_button)
        // The arguments are positional, so their order must follow the binding constructor's
        // parameter order.
        binding = IdentityFragmentBinding(
            root,
            handleCreationButton,
            handleDesc,
            handleInputLayout,
            handleHelperText,
            handleInputField,
            handleCharacterCounter,
            handleTextInputLayout,
            handleTitle,
            toolbar,
            learnMoreButton,
            loadingIndicator,
            loadingView,
            suggestHandleButton
        )
        // Scoped to the activity rather than the fragment, so the same instance survives fragment
        // recreation.
        viewModel = ViewModelProvider(requireActivity(), IdentityViewModelFactory()).get(
            IdentityViewModel::class.java
        )
        overlayManager = ComposeViewOverlayManager(requireActivity())

        // A null bundle means first creation. After a recreation the field keeps its restored
        // text.
        isInitialLoad = savedInstanceState == null

        // Observed with viewLifecycleOwner, so events stop when the view is destroyed.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is IdentityViewModel.Event.HandleAvailabilityResult -> {
                    // The answer is in, so a spinner job that has not fired yet must not show the
                    // spinner afterwards.
                    handleCheckJob?.cancel()
                    // A null status leaves the UI in the reset state set before the request.
                    // Ordinals outside the listed ones change nothing.
                    event.status?.let { result ->
                        // By status ordinal: 0 is available, 1, 3 and 4 are not available,
                        // 2, 6 and 7 hide the error, 5 is an invalid character
                        when (result.status.ordinal) {
                            0 -> showHandleAvailable()
                            1, 3, 4 -> showHandleError(
                                result,
                                IdentityViewModel.HandleCheckError.NOT_AVAILABLE
                            )

                            2, 6, 7 -> showHandleError(
                                result,
                                IdentityViewModel.HandleCheckError.HIDE_ERROR
                            )

                            5 -> showHandleError(
                                result,
                                IdentityViewModel.HandleCheckError.INVALID_CHAR
                            )
                        }
                    }
                }

                is IdentityViewModel.Event.SetHandleResult -> {
                    // Shares its handling with the offline branch of the submit button.
                    handleSetHandleResult(event.status)}
            }
        }

        // Each emission refreshes the cached profile, the title, the button label and the
        // description.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            userProfile = profile

            profile?.let {
                // Also after a recreation, when the initial load below is skipped
                isCreatingHandle = profile.fullHandle.isNullOrEmpty()
                if (isInitialLoad) {
                    // On the first emission the text watcher is not attached yet, so this prefill
                    // does not start a validation.
                    binding.handleInputField.setText(profile.fullHandle)
                    updateHelperPadding(profile.fullHandle.isNullOrEmpty(), false)

                    if(!profile.fullHandle.isNullOrEmpty()) {
                        isCreatingHandle = false
                        // With a handle, suggestions are only enabled. With none, a suggestion is
                        // requested at once with the user-initiated flag false.
                        viewModel.enableSuggestHandle()
                    }
                    else {
                        isCreatingHandle = true
                        viewModel.suggestHandle(false, isCreatingHandle)
                    }
                }

                // The label reads "save" when editing an existing handle and "create" otherwise.
                binding.handleCreationButton.text = if (!profile.fullHandle.isNullOrEmpty())
                    getText(R.string.manage_handle_save_button)
                else
                    getText(R.string.handle_creation_button_text)

                val title =
                    if (!profile.fullHandle.isNullOrEmpty())
                        getText(R.string.manage_game_handle_title)
                    else
                        getText(R.string.create_game_handle_title)
                // The content description is kept equal to the visible title for accessibility.
                binding.handleTitle.contentDescription = title
                binding.handleTitle.text = title
            }

            // The profile name fills the string's format argument, with an empty string when
            // absent. Legacy HTML mode lets the resource carry markup.
            val handleDescRes = if(!userProfile?.fullHandle.isNullOrEmpty()) R.string.handle_management_description_text else R.string.handle_creation_description_text
            val handleDescription = Html.fromHtml(
                getString(handleDescRes, userProfile?.profileName ?: ""),
                Html.FROM_HTML_MODE_LEGACY
            )
            binding.handleDesc.text = handleDescription

            // Later setText calls, such as suggestions, pass through this watcher and so get
            // validated.
            binding.handleInputField.addTextChangedListener(HandleTextWatcher())

            setHandleFocusListener()

            // The avatar and name are captured now; the click handler uses these values, not later
            // profile changes.
            bindLearnMoreButton(userProfile?.avatarUrl, userProfile?.profileName)
        }

        // Requested only after the profile observer is registered, so the first emission is
        // handled.
        viewModel.fetchProfilesList()

        viewModel.suggestedHandle.observe(viewLifecycleOwner) {
            // Empty suggestions are ignored. setText fires the watcher, so a suggestion is
            // validated and checked like typed text.
            if (it.isNotEmpty()) {
                binding.handleInputField.setText(it)
                updateHelperPadding(
                    it.isEmpty(),
                    binding.handleInputField.hasFocus()
                )
            }
        }

        viewModel.showSuggestHandleTooltip.observe(viewLifecycleOwner) { shouldShow ->
            if(shouldShow == true) {
                binding.suggestHandleButton?.apply {
                    // Before the first layout the anchor has no position. The listener waits for
                    // one layout pass, removes itself so it fires once, and then shows the
                    // tooltip.
                    if (isLaidOut) {
                        showTooltip(this)
                    } else {
                        viewTreeObserver.addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    showTooltip(this@apply)
                                }
                            }
                        )
                    }
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            // Navigation delegates to the activity's back handling rather than popping the
            // fragment.
            activity?.onBackPressed()
        }

        binding.handleCreationButton.setOnClickListener {
            // While the request runs, the button is disabled and shows a spinner. textScaleX 0
            // hides the label but keeps the button's size, and handleSetHandleResult undoes all
            // three steps.
            if(ActivityUtils.isNetworkConnected(requireActivity())) {
                viewModel.setHandle(binding.handleInputField.text.toString(), isCreatingHandle)
                binding.handleCreationButton.isEnabled = false
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.handleCreationButton.textScaleX = 0f
            } else {
                // Offline, a NO_NETWORK result is built locally so the usual result path shows the
                // dialog and the log.
                handleSetHandleResult(SetHandleRequest.Result(HandleAvailabilityStatus.NO_NETWORK, null, null))
            }

        }

        // The counter limit follows the same maxLength that validateInput enforces.
        binding.handleTextInputLayout.counterMaxLength = viewModel.maxLength

        binding.suggestHandleButton?.apply {
            // A null state counts as disabled.
            viewModel.suggestHandleState.observe(viewLifecycleOwner) { enabled ->
                isEnabled = enabled == true
            }
            setOnClickListener {
                // Passes true because the user explicitly asked for a suggestion.
                viewModel.suggestHandle(true, isCreatingHandle)
            }
        }

        return binding.root
    }

    /**
     * Only afterTextChanged is used. Each change, typed or programmatic, re-runs validateInput on
     * the full text, and a null editable counts as empty.
     */
    inner class HandleTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {
            validateInput(editable?.toString() ?: "")
        }
    }

    /**
     * Places the tooltip above the anchor with a 4dp start margin. The close button removes it
     * through the same overlay manager.
     */
    private fun showTooltip(anchorView: View) {
        overlayManager.showTooltip(
            anchorView,
            style = HawkinsTooltip.Style(
                theme = Theme.DEFAULT,
                startMargin = 4.dp,
                endMargin = 0.dp,
                topMargin = 0.dp,
                position = HawkinsTooltip.Position.Top,
                arrowOffset = 0.dp,
                elevation = 0.dp
            ),
            onCloseButtonClicked = { overlayManager.removeTooltip() },
            content = { }
        )
    }

    private fun bindLearnMoreButton(avatar: String?, profileName: String?) {
        // isCreatingHandle is read at click time and chooses whether the create or edit view is
        // logged as the Selected event's source.
        binding.learnMoreButton.setOnClickListener { view ->
            Logger.logEvent(Selected(AppView.learnMoreButton, if(isCreatingHandle) AppView.createPublicHandle else AppView.editPublicHandle, CommandValue.LearnMoreCommand, null))
            activity?.let {
                InterstitialDialogFragment.newInstance(avatar, profileName)
                    .show(it.supportFragmentManager, IdentityViewModelFactory.decodeString(""))
            }
        }
    }

    /**
     * Neutral state: no helper or error text, primary text colour, default background and no
     * spinner. The button stays disabled until a later check reports the handle available.
     */
    private fun resetHandleInput() {
        showHelperOrError("", false)
        binding.handleHelperText.setTextColor(
            resources.getColor(
                R.color.primary_text_color,
                null
            )
        )
        binding.handleInputLayout.setBackgroundResource(
            R.drawable.handle_input_text_background
        )
        binding.loadingView?.visibility = View.GONE
        binding.handleCreationButton.isEnabled = false
    }

    private fun showHandleError(
        result: CheckHandleAvailabilityRequest.Result?,
        handleCheckError: IdentityViewModel.HandleCheckError
    ) {
        // Server alert text wins. Otherwise a local string is chosen by error kind; the length
        // messages are formatted with the view model's min or max length, and HIDE_ERROR gives an
        // empty message.
        val alertMessage =
            result?.alert?.message?.localizedStringFields?.value
                ?: when (handleCheckError) {
                    IdentityViewModel.HandleCheckError.INVALID_CHAR -> getString(
                        R.string.handle_error_invalid_character
                    )

                    IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> getString(
                        R.string.handle_error_dialog_message_long,
                        viewModel.maxLength
                    )

                    IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> getString(
                        R.string.handle_error_dialog_message_short,
                        viewModel.minLength
                    )

                    IdentityViewModel.HandleCheckError.HIDE_ERROR -> ""

                    else -> getString(R.string.handle_error_not_available)
                }

        // For HIDE_ERROR the message still goes to the error slot, but the red styling is skipped
        // and the button is enabled, so the user may still submit.
        val showError = handleCheckError != IdentityViewModel.HandleCheckError.HIDE_ERROR
        showHelperOrError(alertMessage, true)

        if (showError) {
            binding.handleInputLayout.setBackgroundResource(
                R.drawable.handle_input_error_background
            )
            binding.handleHelperText.setTextColor(
                resources.getColor(
                    R.color.handle_input_text_border_error,
                    null
                )
            )
            binding.handleCreationButton.isEnabled = false
        } else {
            binding.handleCreationButton.isEnabled = true
        }
        binding.loadingView?.visibility = View.GONE
    }

    /**
     * The available state is shown as helper text rather than an error, with a green-toned
     * background and colour, and it allows submitting.
     */
    private fun showHandleAvailable() {
        val handleAvailableText = getString(R.string.handle_available_text)
        showHelperOrError(handleAvailableText, false)
        binding.handleInputLayout.setBackgroundResource(
            R.drawable.handle_input_available_background
        )
        binding.handleHelperText.setTextColor(
            resources.getColor(
                R.color.handle_input_text_border_available,
                null
            )
        )
        binding.loadingView?.visibility = View.GONE
        binding.handleCreationButton.isEnabled = true
    }

    /**
     * The message always goes to the separate helper view. On the TextInputLayout it goes to
     * either helper or error, and the other is cleared so both never show together.
     */
    private fun showHelperOrError(message: String?, showError: Boolean) {
        binding.handleHelperText.text = message
        if (showError) {
            binding.handleTextInputLayout.helperText = null // Clear existing helper text
            binding.handleTextInputLayout.error = message
        } else {
            binding.handleTextInputLayout.helperText = message
            binding.handleTextInputLayout.error = null
        }
    }

    private fun showAlertDialog(alertFields: AlertFields?) {
        // Each of title, message and button label falls back to a local string when any link in
        // the server alert's chain is null.
        if (activity is NetflixActivity) {
            val title =
                if (alertFields == null || alertFields.title == null || alertFields.title?.localizedStringFields == null || alertFields.title?.localizedStringFields?.value == null) getString(
                    R.string.handle_error_dialog_title
                )
                else alertFields.title?.localizedStringFields?.value
            var finalMessage =
                if (alertFields == null || alertFields.message == null || alertFields.message?.localizedStringFields == null || alertFields.message?.localizedStringFields?.value == null) getString(
                    R.string.handle_error_dialog_message_generic
                )
                else alertFields.message?.localizedStringFields?.value
            val errorCode = if (alertFields != null && alertFields.errorCode != null) {
                alertFields.errorCode?.toInt()
            } else null
            // Only codes -200, -201 and -202 add a second line. For example, code -201 appends a
            // line separator and error_code formatted with HANDLE_ERROR_201; other codes add
            // nothing.
            finalMessage += when (errorCode) {
                -200 -> System.lineSeparator() + getString(
                    R.string.error_code,
                    StatusCode.HANDLE_ERROR_200.toString()
                )
                -201 -> System.lineSeparator() + getString(
                    R.string.error_code,
                    StatusCode.HANDLE_ERROR_201.toString()
                )
                -202 -> System.lineSeparator() + getString(
                    R.string.error_code,
                    StatusCode.HANDLE_ERROR_202.toString()
                )
                else -> ""
            }
            val buttonLabel =
                if (alertFields == null || alertFields.dismissAction == null || alertFields.dismissAction?.label == null || alertFields.dismissAction?.label?.localizedStringFields == null || alertFields.dismissAction?.label?.localizedStringFields?.value == null) getString(
                    R.string.label_ok
                )
                else alertFields.dismissAction?.label?.localizedStringFields?.value
            (activity!! as NetflixActivity).displayServiceAgentDialog(
                title!!, finalMessage!!, buttonLabel!!, this::onAgentDialogDismissed,
                true
            )
        }
    }

    private fun validateInput(text: String) {
        // The counter updates before any check, so it tracks even invalid text.
        binding.handleCharacterCounter.text =
            getString(R.string.handle_character_counter, text.length.toString())

        // Any pending suggestion and in-flight check are cancelled first, so a stale response
        // cannot overwrite the result for the new text.
        viewModel.cancelSuggestHandleJob()
        viewModel.cancelHandleAvailabilityCheck()
        when {
            text.isEmpty() -> {
                viewModel.cancelHandleAvailabilityCheck()
                resetHandleInput()
            }
            // The range is half-open. If minLength were 3, lengths 1 and 2 land here and length 3
            // passes on.
            text.length in 1..<viewModel.minLength -> {
                // Each local failure is wrapped in a start/end CL session. It ends with a
                // synthesized INVALID_INPUT result whose alert carries error code -200.
                viewModel.startValidateInputCLSession()
                val errorStatus = CheckHandleAvailabilityRequest.Result(
                    HandleAvailabilityStatus.INVALID_INPUT,
                    viewModel.createAlertFieldsWithErrorCodeForCL((-200).toString())
                )
                showHandleError(
                    errorStatus,
                    IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT
                )
                viewModel.endValidateInputCLSession(errorStatus)
            }
            // The upper bound Int.MAX_VALUE makes this "any length above maxLength".
            text.length in (viewModel.maxLength + 1)..Int.MAX_VALUE -> {
                val characterLimitStatus = CheckHandleAvailabilityRequest.Result(
                    HandleAvailabilityStatus.INVALID_INPUT,
                    viewModel.createAlertFieldsWithErrorCodeForCL((-200).toString())
                )
                viewModel.startValidateInputCLSession()
                showHandleError(
                    characterLimitStatus,
                    IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED
                )
                viewModel.endValidateInputCLSession(characterLimitStatus)
            }
            // Reached only when the length is within limits; the characters are then checked
            // against the view model's pattern.
            !viewModel.regex.matches(text) -> {
                val regexFailureStatus =
                    CheckHandleAvailabilityRequest.Result(
                        HandleAvailabilityStatus.INVALID_INPUT,
                        viewModel.createAlertFieldsWithErrorCodeForCL((-200).toString())
                    )
                viewModel.startValidateInputCLSession()
                showHandleError(
                    regexFailureStatus,
                    IdentityViewModel.HandleCheckError.INVALID_CHAR
                )
                viewModel.endValidateInputCLSession(regexFailureStatus)
            }
            else -> {
                // Text equal to the current handle, ignoring case, is shown as available without a
                // network request. A null handle never matches.
                if(userProfile?.fullHandle?.equals(text, ignoreCase = true) == true) {
                    showHandleAvailable()
                }
                else {
                    // resetHandleInput disables the button while the check runs. The job only
                    // shows the spinner after the delay, and the result event cancels it.
                    handleCheckJob?.cancel()
                    resetHandleInput()
                    handleCheckJob = viewLifecycleOwner.lifecycleScope.launch {
                        delay(debounceDelay)
                        binding.loadingView?.visibility = View.VISIBLE
                    }
                    viewModel.checkHandleAvailability(text.toString())
                }
            }
        }
        // Reached after every branch, so a network change triggers at most one re-validation per
        // edit.
        pendingValidation = false
    }

    private fun handleSetHandleResult(setHandleStatus: SetHandleRequest.Result?) {
        // The button and indicator are restored first, even for a null status, so the screen never
        // stays in the submitting state.
        binding.handleCreationButton.isEnabled = true
        binding.loadingIndicator.visibility = View.GONE
        binding.handleCreationButton.textScaleX = 1f
        setHandleStatus?.let { setHandleStatus ->
            // By status ordinal: 0 is success, 2 is no network, 6 and 7 are unknown failures
            when (setHandleStatus.status.ordinal) {
                0 -> {
                    // Success returns RESULT_OK with an empty intent and closes the host activity.
                    val intent = Intent()
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }

                2 -> {
                    // Shows the local no-network strings and logs NETWORK_ERROR's code value and
                    // name as the error details.
                    val alertTitle = getString(R.string.error_no_network_title)
                    val alertMessage = getString(R.string.error_no_network_message)
                    showErrorDialog(alertTitle, alertMessage)
                    Logger.logEvent(
                        ErrorOccurred(
                            null,
                            ErrorType.network,
                            ErrorDetails(
                                StatusCodes.NETWORK_ERROR.statusCode.value.toString(),
                                StatusCodes.NETWORK_ERROR.statusCode.name,
                                true,
                                IdentityViewModelFactory.decodeString(""),
                                null
                            ), NetflixPlatformProvider.gamePlaySessionId
                        )
                    )
                }

                6, 7 -> {
                    // Unknown failures reuse the login-failure strings and log LOGIN_FAILURE's
                    // code.
                    val alertTitle = getString(R.string.error_login_failure_unknown_title)
                    val alertMessage = getString(R.string.error_login_failure_unknown_message)
                    showErrorDialog(alertTitle, alertMessage)
                    Logger.logEvent(
                        ErrorOccurred(
                            null,
                            ErrorType.network,
                            ErrorDetails(
                                StatusCodes.LOGIN_FAILURE.statusCode.value.toString(),
                                StatusCodes.LOGIN_FAILURE.statusCode.name,
                                true,
                                IdentityViewModelFactory.decodeString(""),
                                null
                            ), NetflixPlatformProvider.gamePlaySessionId
                        )
                    )
                }

                else -> {
                    // Other failures show the server's alert. They log its errorCode, or "-1" when
                    // absent, in both the code and name fields.
                    showAlertDialog(setHandleStatus.alert)
                    Logger.logEvent(
                        ErrorOccurred(
                            null,
                            ErrorType.network,
                            ErrorDetails(
                                setHandleStatus.alert?.errorCode ?: (-1).toString(),
                                setHandleStatus.alert?.errorCode ?: (-1).toString(),
                                true,
                                IdentityViewModelFactory.decodeString(""),
                                null
                            ), NetflixPlatformProvider.gamePlaySessionId
                        )
                    )
                }
            }
        }
    }

    /**
     * Requires an attached host that is a NetflixActivity, or the cast throws. A null title falls
     * back to the generic dialog title.
     */
    private fun showErrorDialog(
        title: String?,
        message: String
    ) {
        (activity!! as NetflixActivity).displayServiceAgentDialog(
            title ?: getString(R.string.handle_error_dialog_title),
            message,
            this::onErrorDialogDismissed,
            true
        )
    }

    /**
     * Dialog dismissal does nothing, so the field and the re-enabled button stay as they were for
     * another try.
     */
    private fun onErrorDialogDismissed() {
    }

    private fun onAgentDialogDismissed() {
    }

    /**
     * Called from outside the fragment. It re-runs validation on the current text only while
     * pendingValidation is set.
     */
    fun onNetworkChange() {
        if(pendingValidation) {
            validateInput(binding.handleInputField.text.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The current text goes to the view model before saving. On recreation isInitialLoad is
        // false, so the profile prefill leaves the field alone.
        viewModel.updateEditTextFieldForStateRestore(binding.handleInputField.text.toString())
        super.onSaveInstanceState(outState)
    }

    private fun setHandleFocusListener() {
        // Padding is recomputed on every focus change from the field's current emptiness.
        binding.handleInputField.setOnFocusChangeListener { _, hasFocus ->
            val isFieldEmpty = binding.handleInputField.text?.isEmpty() == true
            updateHelperPadding(isFieldEmpty, hasFocus)
        }
    }

    private fun updateHelperPadding(isFieldEmpty: Boolean, hasFocus: Boolean) {
        // Empty and unfocused uses 2dp top and 8dp bottom; any other case swaps them to 8dp and
        // 2dp. The four mapped values are destructured in left, top, right, bottom order.
        val (left, top, right, bottom) = if (isFieldEmpty && !hasFocus) {
            listOf(16f, 2f, 16f, 8f).map { dpToPx(it) }
        } else {
            listOf(16f, 8f, 16f, 2f).map { dpToPx(it) }
        }
        binding.handleTextInputLayout.setPadding(left, top, right, bottom)
    }

    private fun dpToPx(dp: Float): Int {
        // Uses the system display metrics, not the fragment's resources, and toInt truncates. At
        // density 2.625, 2dp gives 5.25 and becomes 5px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Ends the render navigation session with Success once the view exists, and only when the
        // host is a NetflixActivity.
        super.onViewCreated(view, bundle)
        (activity as? NetflixActivity)?.endRenderNavigationLevelSession(RenderCompletionReason.Success)
    }
}
