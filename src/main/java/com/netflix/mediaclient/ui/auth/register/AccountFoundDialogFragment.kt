/*
 * Shows a dialog that either confirms a returning account or presents a server error with a
 * choice, depending on whether an event was stored in the arguments by newInstance. onCreateView
 * inflates the layout, attaches navigation tracking and fetches the activity-scoped view model.
 * onViewCreated then builds the UI model lazily, which also installs the click callbacks. Buttons
 * dismiss only when their callback returns true, sign-out goes straight to the view model, and
 * onDestroyView clears the binding and detaches tracking.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AccountFoundLayoutBinding
import com.netflix.nfgsdk.internal.qoe.api.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationEntry

class AccountFoundDialogFragment : NetflixDialogFragment() {
    /**
     * Building reads viewModel and assigns onPrimaryClick, so the first access must come after
     * onCreateView; NONE skips synchronization.
     */
    private val uiModel: UiModel by lazy(LazyThreadSafetyMode.NONE) { buildUiModel(this) }

    /**
     * Non-null only between onCreateView and onDestroyView, which is the window the !! uses below
     * rely on.
     */
    private var binding: AccountFoundLayoutBinding? = null

    /**
     * Assigned as a side effect of buildUiModel, so it is only ready once uiModel has been read.
     */
    private lateinit var onPrimaryClick: () -> Boolean
    /**
     * Stays null on the returning-account path, where the secondary button is also hidden.
     */
    private var onSecondaryClick: (() -> Boolean)? = null

    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Paired with the detach in onDestroyView; nothing is attached when there is no current
        // session or entry.
        NavigationTracker.instance.currentSession()?.entry()?.let { entry ->
            NavigationEntry.attach(
                entry,
                requireActivity() as NetflixActivity,
                AppView.returningAccount
            )
        }
        binding = AccountFoundLayoutBinding.bind(
            inflater.inflate(
                R.layout.account_found_layout,
                container,
                false
            )
        )
        // Makes the dialog window background transparent; onResume repeats this.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, 0)

        // Scoped to the activity, so this fragment shares the view model instance held by that
        // activity's store.
        viewModel = ViewModelProvider(
            requireActivity(),
            SdkAuthViewModelFactory(requireActivity())
        ).get(SdkAuthViewModel::class.java)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        NavigationTracker.instance.currentSession()?.entry()?.let { entry ->
            NavigationEntry.detach(
                entry,
                requireActivity() as NetflixActivity,
                AppView.returningAccount
            )
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.primaryButton.setOnClickListener(this::primaryClick)
        binding!!.secondaryButton.setOnClickListener(this::secondaryClick)
        binding!!.signOutButton.setOnClickListener(this::signOut)
        // First read of uiModel, which runs buildUiModel and installs the click callbacks.
        binding!!.titleText.text = uiModel.title
        binding!!.descriptionText.text = Html.fromHtml(uiModel.description, Html.FROM_HTML_MODE_COMPACT)
        // A null label keeps the button text from the layout.
        uiModel.primaryAction?.let { binding!!.primaryButton.text = it }
        binding!!.secondaryButton.apply {
            text = uiModel.secondaryAction
            // For example, a dismissAction of "Cancel" shows the button with that text, while null
            // removes it from the layout with GONE.
            visibility = if (uiModel.secondaryAction != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Both installed callbacks return true, so a primary click always dismisses.
     */
    private fun primaryClick(v: View) = if (onPrimaryClick()) dismiss() else Unit

    /**
     * A null callback compares unequal to true, so the dialog stays open.
     */
    private fun secondaryClick(v: View) = if (onSecondaryClick?.invoke() == true) {
        dismiss()
    } else {
    }

    private fun signOut(v: View?) = viewModel.handleSignOut()

    /**
     * Records a Navigate event from the returning-account view to the continue button as a session
     * that ends at once. It returns true even when flowKey is null, so the dialog still closes.
     */
    private fun confirmAccountFound(): Boolean {
        Logger.INSTANCE.endSession(
            Logger.INSTANCE.startSession(
                Navigate(
                    AppView.continueButton,
                    AppView.returningAccount,
                    null,
                    null
                )
            )
        )
        val flowKey = viewModel.flowKey
        if (flowKey != null) {
            viewModel.handleConfirmAccountFound(flowKey)
        }
        return true
    }

    private data class UiModel(
        val title: String?,
        val description: String?,
        val primaryAction: String?,
        val secondaryAction: String?
    )

    companion object {
        const val TAG = "AccountFoundDialogFragment_TAG"
        fun newInstance(
            event: SdkAuthViewModel.Event.ShowServerErrorWithChoice
        ): AccountFoundDialogFragment {
            return AccountFoundDialogFragment().apply {
                // The key must match the one read in buildUiModel.
                this.arguments = Bundle().apply {
                    putParcelable(
                        "fragment:key:model",
                        event
                    )
                }
            }
        }

        // Uses the passed server error when present, otherwise the returning account of the view model.
        private fun buildUiModel(fragment: AccountFoundDialogFragment): UiModel {
            val params = fragment.arguments?.getParcelable<SdkAuthViewModel.Event.ShowServerErrorWithChoice>(
                "fragment:key:model"
            )
            // With no event in the arguments, the dialog runs in returning-account mode.
            if (params == null) {
                val account = fragment.viewModel.returningAccount
                fragment.onPrimaryClick = {
                    fragment.confirmAccountFound()
                }
                val title = account?.accountInfo()?.nameField()?.value()
                val email = account?.emailInfo()?.passwordInfo()?.value()
                val phoneNumber = account?.contactInfo()?.phoneInfo()?.countryField()?.value()
                // The name becomes the title, the email value the description and the phone
                // country value the primary label.
                return UiModel(title, email, phoneNumber, null)
            }
            // Opens login prefilled with the event's credentials, and back there dismisses it.
            fragment.onPrimaryClick = {
                (fragment.requireActivity() as SdkAuthActivity).launchLoginScreen(
                    params.emailToPass,
                    params.pwdToPass,
                    backPressFlow = LoginBackPressFlow.BACK_TO_DISMISS
                )
                true
            }
            fragment.onSecondaryClick = { true }
            // The event's secondaryAction labels the primary button and dismissAction labels the
            // secondary one.
            return UiModel(
                params.title,
                params.message,
                params.secondaryAction,
                params.dismissAction
            )
        }
    }
}
