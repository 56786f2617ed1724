/*
 * Shows a PIN entry dialog for one profile and, once four characters are typed, hands the PIN to a
 * view model shared with the hosting activity. The profile guid travels in the fragment arguments,
 * which newInstance sets. While a selection runs, a spinner shows and the field is disabled;
 * handlePinError undoes this when a selection fails, clearing the field and showing the message.
 * Cancelling the dialog tells the view model to drop the pending selection.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinEntryBinding

/** Asks for the PIN of a locked profile; the profile is selected once four digits are entered. */
class ProfilePinDialogFragment : DialogFragment() {
    private var binding: PinEntryBinding? = null
    private lateinit var viewModel: ProfilePinViewModel

    /**
     * Read from the arguments on each access. A missing or null guid becomes an empty string, so
     * newInstance(null) still passes a non-null id to selectProfile.
     */
    private val profileGuid: String
        get() = requireArguments().getString(ARG_PROFILE_GUID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so the view model outlives this dialog and is shared with
        // anything else in that activity that asks for the same class.
        viewModel = ViewModelProvider(requireActivity(), ProfilePinViewModelFactory())[ProfilePinViewModel::class.java]
        val pinBinding = PinEntryBinding.bind(inflater.inflate(R.layout.pin_entry, container, false))
        binding = pinBinding
        pinBinding.pinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                pinBinding.inputErrorIcon.visibility = View.GONE
                // Runs after every edit, including the clear in handlePinError; the cleared text
                // has length 0, so the same PIN is not resubmitted. Typing the fourth digit gives
                // length 4 and starts one selection, and the field is then disabled, so a fifth
                // digit cannot be typed.
                if (s != null && s.length == PIN_LENGTH) {
                    showProgress(true)
                    viewModel.selectProfile(profileGuid, s.toString())
                }
            }
        })
        return pinBinding.root
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        viewModel.cancelPinSelection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once the view is destroyed; showProgress and handlePinError then do
        // nothing.
        binding = null
    }

    fun showProgress(show: Boolean) {
        binding?.run {
            progressSpinner.visibility = if (show) View.VISIBLE else View.GONE
            pinInput.isEnabled = !show
        }
    }

    /** A wrong PIN (or a failed selection): clear the field and show the error. */
    fun handlePinError(status: Status) {
        showProgress(false)
        binding?.run {
            pinInput.text.clear()
            inputErrorIcon.visibility = View.VISIBLE
            // Uses the status's own message and falls back to the generic PIN error string when
            // the status has none.
            pinMessage.text = status.message ?: getString(R.string.profile_pin_error)
        }
    }

    companion object {
        private const val ARG_PROFILE_GUID = "profile_guid"
        private const val PIN_LENGTH = 4

        @JvmStatic
        fun newInstance(profileGuid: String?): ProfilePinDialogFragment =
            ProfilePinDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_PROFILE_GUID, profileGuid) }
            }
    }
}
