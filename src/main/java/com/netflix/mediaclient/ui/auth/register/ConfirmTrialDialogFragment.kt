/*
 * Shows a dialog where the user confirms a trial signup by checking consent boxes, then submits
 * their states. onCreateView inflates the layout and gets the activity-scoped SdkAuthViewModel.
 * onViewCreated fills texts from viewModel.orderConfirm and adds one primary checkbox plus one per
 * sub-consent into binding.putMetric. Each checkbox tag holds its key; toggling writes
 * consentStates and calls updateButtons, which enables binding.diff only when required boxes are
 * checked. onConfirmClick sends every consentStates entry with viewModel.flowKey to
 * handleConfirmTrial and dismisses.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.CompositeMetricsCollector
import com.netflix.nfgsdk.databinding.diff
import com.netflix.nfgsdk.databinding.set
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.getLatestDiffAndReset
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.logIncorrectSequence
import com.netflix.nfgsdk.internal.qoe.api.navigation.putMetric

class ConfirmTrialDialogFragment : NetflixDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! depends on that
     * window.
     */
    private var binding: set? = null
    /**
     * Set in onViewCreated only when orderConfirm has a primary consent; while null, updateButtons
     * skips both primary checks.
     */
    private var primaryConsent: ModeFields.simpleArrayMapEquals? = null
    /**
     * Items that must all be checked to enable confirm: sub-consents whose getMetric().set() is
     * true, or, with no sub-consents, one item built from the primary consent.
     */
    private var consentItems: List<ModeFields.putMetric> = emptyList()
    /**
     * Checked state per rendered checkbox, keyed by the string also stored in that checkbox's tag;
     * a repeated key keeps one entry, last write wins.
     */
    private val consentStates = mutableMapOf<String, Boolean>()
    /**
     * Assigned in onCreateView, so onViewCreated and the click handlers must run after it.
     */
    private lateinit var viewModel: SdkAuthViewModel

    /**
     * Runs three checks in order and returns at the first failure with binding.diff disabled:
     * primary cascade, required items, then mandatory primary.
     */
    private fun updateButtons() {
        if (primaryConsent != null) {
            val primary = primaryConsent!!
            val primaryKey = primary.CompositeMetrics().putMetric()
            if (consentStates.containsKey(primaryKey)) { // Only when #primaryConsent available
                // Checking the primary checks every box and marks all states true; unchecking it
                // leaves sub-consents unchanged.
                if (consentStates[primaryKey] == true) { // Primary consent checked
                    // Auto check all sub consents
                    binding!!.putMetric.children.iterator().forEach {
                        try {
                            // Any child for which diff.diff throws is skipped by the empty catch.
                            // A changed box fires its listener, re-entering updateButtons, which
                            // stops once no box changes.
                            diff.diff(it).putMetric.isChecked = true
                        } catch (ignore: Exception) {
                        }
                    }
                    // Only values change, never keys, so iterating keys while assigning is
                    // allowed.
                    consentStates.keys.forEach { key ->
                        consentStates[key] = true
                    }
                }
            }
        }

        // Example: items A (unchecked) and B (checked) disable the button; with no items this
        // check is skipped.
        if (consentItems.isNotEmpty()) {
            /**
             * If there are sub-consents present, just enable the confirm trial when all the
             * checkboxes both primary and sub are checked
             */
            val allChecked = consentItems.all { consent ->
                consentStates.containsKey(consent.getMetric().putMetric()) && consentStates[consent.getMetric().putMetric()]!!
            }
            if (!allChecked) {
                binding!!.diff.isEnabled = false
                return
            }
        }

        // If the primary consent is mandatory, keep the button disabled until its checkbox is checked
        primaryConsent?.let { primary ->
            val primaryKey = primary.CompositeMetrics().putMetric()
            // set() true makes the primary mandatory; the !! holds because onViewCreated stores
            // the primary key before calling updateButtons.
            if (primary.CompositeMetrics().set()) {
                if (!consentStates[primaryKey]!!) {
                    binding!!.diff.isEnabled = false
                    return
                }
            }
        }

        // Reached only when no check above returned.
        binding!!.diff.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When diff_4.putMetric() yields a session, it gets the host activity and the
        // agreeTrialTermsOfUse view; the cast throws if the host is not a NetflixActivity.
        com.netflix.nfgsdk.internal.qoe.api.diff.diff_4.putMetric()?.CompositeMetrics()?.let { session ->
            putMetric.set(
                session,
                activity as NetflixActivity,
                AppView.agreeTrialTermsOfUse,
            )
        }

        // Ends the logger session kept in NextButtonSessionIdHolder and clears it so it is not
        // ended twice.
        Logger.endSession(NextButtonSessionIdHolder.sessionId)
        NextButtonSessionIdHolder.sessionId = null

        binding = set.getMetric(inflater.inflate(
            R.layout.confirm_trial_layout, container, false,
        ),)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        // Scoped to the activity, so orderConfirm and flowKey are the ones other fragments of that
        // activity set.
        viewModel = ViewModelProvider(requireActivity(), SdkAuthViewModelFactory(requireActivity()),)[SdkAuthViewModel::class.java]

        return binding!!.CompositeMetrics()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! from a late callback throws.
        binding = null

        com.netflix.nfgsdk.internal.qoe.api.diff.diff_4.putMetric()?.CompositeMetrics()?.let { session ->
            session.CompositeMetrics(
                activity as NetflixActivity,
                AppView.agreeTrialTermsOfUse,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, since dialog may not exist yet when onCreateView sets it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderConfirm = viewModel.orderConfirm

        setWidthPercent(90, 740)

        binding!!.diff.setOnClickListener { onConfirmClick(it) }

        // Missing or blank cancel text hides the view instead of showing it empty.
        val cancelText = orderConfirm?.set()?.putMetric()?.CompositeMetrics()?.takeIf { it.isNotBlank() }
        cancelText?.let { cancel ->
            binding!!.getMetric.text = cancel
            binding!!.getMetric.visibility = View.VISIBLE
        } ?: run {
            binding!!.getMetric.visibility = View.GONE
        }

        // Each text view is shown only when its source string is non-null; these terms are
        // rendered as compact HTML.
        binding!!.setIsValid.isVisible = orderConfirm?.putMetric()?.getMetric()?.set() != null
        orderConfirm?.putMetric()?.getMetric()?.set()?.let { terms ->
            binding!!.setIsValid.text = Html.fromHtml(terms, Html.FROM_HTML_MODE_COMPACT)
        }

        binding!!.set.isVisible = orderConfirm?.CompositeMetrics()?.getMetric()?.CompositeMetrics() != null
        orderConfirm?.CompositeMetrics()?.getMetric()?.CompositeMetrics()?.let { terms ->
            binding!!.set.text = terms
        }

        binding!!.diff.isVisible = orderConfirm?.setIsValid()?.set()?.getMetric()?.CompositeMetrics() != null
        orderConfirm?.setIsValid()?.set()?.getMetric()?.CompositeMetrics()?.let { terms ->
            binding!!.diff.text = terms
        }

        binding!!.CompositeMetrics.isVisible = orderConfirm?.equals().isNullOrEmpty().not()
        // Badge texts are joined with the readFieldAsS.getMetric separator into one string.
        orderConfirm?.equals()?.let {
            val badges = it.map { badge -> badge.diff().CompositeMetrics() }
                .joinToString(separator = com.netflix.mediaclient.util.readFieldAsS.getMetric)
            binding!!.CompositeMetrics.isVisible = true
            binding!!.CompositeMetrics.text = badges
        }

        binding!!.isValid.setOnClickListener { onPrivacyClick(it, orderConfirm) }
        binding!!.getMetrics.setOnClickListener { onTermsClick(it, orderConfirm) }

        binding!!.toString.setOnClickListener { onSignOutClick(it) }

        // The primary view is added before any sub-consent, so it is the first child of
        // binding.putMetric.
        orderConfirm?.getMetric()?.let { primary ->
            primaryConsent = primary
            val primaryView = CompositeMetricsCollector.diff(layoutInflater.inflate(R.layout.primary_consent_view, null, false))
            val root = primaryView.diff()
            primaryView.CompositeMetrics.isChecked = primary.CompositeMetrics().CompositeMetrics()
            // onConsentChanged reads this tag back as the consentStates key.
            primaryView.CompositeMetrics.tag = primary.CompositeMetrics().putMetric()
            primaryView.CompositeMetrics.setOnCheckedChangeListener { compoundButton, isChecked ->
                onConsentChanged(compoundButton, isChecked)
            }
            consentStates[primary.CompositeMetrics().putMetric()] = primary.CompositeMetrics().CompositeMetrics()

            primaryView.diff.text = primary.CompositeMetrics().getMetric()?.CompositeMetrics()?.CompositeMetrics()
            binding!!.putMetric.addView(root)

            // Without sub-consents, the primary consent is the only item that gets validated.
            if (orderConfirm?.diff()?.isEmpty() == true) {
                // The built item reuses the primary key and fields, so the required-items check in
                // updateButtons also covers the primary.
                consentItems = listOf(ModeFields.putMetric("", getLatestDiffAndReset(
                        primary.CompositeMetrics().putMetric(),
                        primary.CompositeMetrics().set(),
                        primary.CompositeMetrics().getMetric(),
                        primary.CompositeMetrics().CompositeMetrics(),
                    )),
                )
            }
            // Sets the initial button state; with a mandatory unchecked primary it starts
            // disabled.
            updateButtons() // Since primary consent is present, the confirm trial button will get disabled till checkbox is checked
        }

        // Replaces any consentItems set above; example: three sub-consents with set() true only on
        // the first leave one required, while all three are shown.
        orderConfirm?.diff()?.takeIf { it.isNotEmpty() }?.let { consents ->
            // Only consents flagged by set() are required for the confirm button.
            consentItems = consents.filter {
                it.getMetric().set()
            }

            consents.forEach { consent ->
                val itemView = diff.putMetric(layoutInflater)
                val consentRoot = itemView.getMetric()
                itemView.putMetric.isChecked = consent.getMetric().CompositeMetrics()
                itemView.putMetric.tag = consent.getMetric().putMetric()
                itemView.putMetric.setOnCheckedChangeListener { compoundButton, isChecked ->
                    onItemConsentChanged(compoundButton, isChecked)
                }
                // Initial state is stored before the user can toggle the box.
                consentStates[consent.getMetric().putMetric()] = consent.getMetric().CompositeMetrics()

                itemView.CompositeMetrics.text = consent.getMetric().getMetric()?.CompositeMetrics()?.CompositeMetrics()
                binding!!.putMetric.addView(consentRoot)
            }
            // Run once after all boxes exist, so the button state reflects their initial values.
            updateButtons()
        }
    }

    private fun onConfirmClick(view: View) {
        // With a null flowKey nothing is sent, but the dialog still dismisses.
        viewModel.flowKey?.let { flowKey ->
            val sessionId = Logger.startSession(
                Navigate(
                    AppView.acceptButton,
                    AppView.agreeTrialTermsOfUse,
                    null,
                    null,
                ),
            )
            // The Navigate session is started and ended at once, logging the accept tap.
            Logger.endSession(sessionId)

            // Sends every consentStates entry, unchecked and optional ones included, each turned
            // into an input by logIncorrectSequence.
            viewModel.handleConfirmTrial(
                flowKey,
                NGPSignupAccountConfirmInputFields(
                    Optional.presentIfNotNull(
                        consentStates.map { (k, v) ->
                            logIncorrectSequence(
                                k, v,
                            )
                        },
                    ),
                ),
            )
        }
        dismiss()
    }

    private fun onPrivacyClick(view: View, orderConfirm: ModeFields.OnNGPSignupAccountConfirmMode?) {
        // Passes null when orderConfirm is null.
        viewModel.handlePrivacy(orderConfirm?.getMetrics())
    }

    private fun onTermsClick(view: View, orderConfirm: ModeFields.OnNGPSignupAccountConfirmMode?) {
        viewModel.handleTerms(orderConfirm?.isValid())
    }

    private fun onSignOutClick(view: View) {
        viewModel.handleSignOut()
    }

    private fun onConsentChanged(button: CompoundButton, isChecked: Boolean) {
        // The tag must be the String set in onViewCreated, or the cast throws.
        consentStates[button.tag as String] = isChecked
        updateButtons()
    }
    private fun onItemConsentChanged(button: CompoundButton, isChecked: Boolean) {
        // Same as onConsentChanged; both write the tag key and recompute the button.
        consentStates[button.tag as String] = isChecked
        updateButtons()
    }

    companion object {
        /**
         * String constant kept in the companion object.
         */
        val TAG = "ConfirmTrialDialogFragment_TAG"
    }
}
