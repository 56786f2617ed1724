/*
 * Hosts the birth-year gate as a dialog whose PlayerGateViewModel holds the entered year and its
 * validation. The dialog forwards each text change to the view model, shows its error message and
 * dismisses on its OnDismiss event. The view model is handed this dialog as its Listener, and a
 * validated year runs the onSuccess callback that showIfConfigured stored. onStart and onDismiss
 * open and close the navigation-level session through the view model.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.R
import kotlinx.coroutines.launch

/**
 * The birth-year gate: the player enters a birth year, and goes on only with a year old enough.
 * Too many wrong years close it.
 */
class PlayerGateDialog : DialogFragment(), PlayerGateViewModel.Listener {
    /**
     * Set only by showIfConfigured before the dialog shows; while it is null, a validated year
     * runs nothing.
     */
    private var onSuccess: (() -> Unit)? = null
    private lateinit var viewModel: PlayerGateViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // lateinit: onStart and onDismiss use the view model, so onCreateView must have run before
        // either of them.
        viewModel = ViewModelProvider(
            this,
            PlayerGateViewModel.Factory(PlayerGateCl(), arguments, PlayerGateConfig.current, this),
        )[PlayerGateViewModel::class.java]
        val view = inflater.inflate(R.layout.player_gate_dialog, container, false)
        val error = view.requireViewById<TextView>(R.id.player_gate_error)
        view.requireViewById<EditText>(R.id.player_gate_birth_year).doAfterTextChanged {
            // Every edit, including a cleared field, is sent along with the localized error text
            // for the view model to show on failure.
            viewModel.updateBirthYear(it?.toString().orEmpty(), getString(R.string.player_gate_error))
        }
        view.requireViewById<View>(R.id.player_gate_cancel).setOnClickListener { viewModel.onDismiss() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { state ->
                error.text = state.validation.message
                // An empty message hides the error line, so it takes no space.
                error.visibility = if (state.validation.message.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        viewModel.uiEvent.observe(viewLifecycleOwner) { if (it is PlayerGateViewModel.Event.OnDismiss) dismiss() }
        return view
    }

    override fun onStart() {
        super.onStart()
        viewModel.startNavigationLevel(requireActivity())
    }

    override fun onDismiss(dialog: DialogInterface) {
        // activity is null once the dialog is detached, and then the session is not closed here.
        activity?.let { viewModel.endNavigationLevel(it) }
        super.onDismiss(dialog)
    }

    override fun onBirthYearValidated(birthYear: Int) {
        onSuccess?.invoke()
    }

    override fun onDialogCanceled() {}

    companion object {
        const val TAG = "PlayerGateDialog"

        /** Shows the gate where the config guards [location]; elsewhere the player goes on at once. */
        @JvmStatic
        fun showIfConfigured(fragmentManager: FragmentManager?, location: PlayerGateLocation, onSuccess: () -> Unit) {
            // A missing fragment manager, or a location the config leaves off, lets the player
            // through at once without a dialog.
            if (fragmentManager == null || !PlayerGateConfig.current.isEnabled(location)) {
                onSuccess()
                return
            }
            PlayerGateDialog().apply {
                // The location travels in the arguments, which are passed to the view model's
                // Factory.
                arguments = bundleOf("PlayerGateDialog_player_gate_location" to location)
                this.onSuccess = onSuccess
            }.show(fragmentManager, TAG)
        }
    }
}
