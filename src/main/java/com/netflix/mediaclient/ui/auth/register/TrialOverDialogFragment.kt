/*
 * Shows a transparent-background dialog built from the trial-over layout; tapping its button logs
 * a navigation from confirmButton to limitedAccessEnd, passes the context to the shared
 * SdkAuthViewModel's handleTrialOverContinue, and dismisses the dialog. onCreateView sets both
 * metricsCollector and viewModel, which the click path later reads through !! and lateinit, so it
 * must run before onViewCreated and any click. onDestroyView clears metricsCollector, ending that
 * window.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.StatefulSystemMetricsCollector

class TrialOverDialogFragment : NetflixDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var metricsCollector: StatefulSystemMetricsCollector? = null
    /**
     * Taken from the host activity's ViewModelProvider, so fragments of that activity share the
     * same instance.
     */
    private lateinit var viewModel: SdkAuthViewModel

    companion object {
        val TAG = "AccountFoundDialogFragment_TAG"

        private fun handleContinueClick(fragment: TrialOverDialogFragment, view: View) {
            val logger = Logger

            // The session is ended right after it starts, logging one navigation action.
            Logger.endSession(
                logger.startSession(
                    Navigate(
                        AppView.confirmButton,
                        AppView.limitedAccessEnd,
                        null,
                        null
                    )
                )
            )
            // Runs before dismiss() while the fragment is still attached, since requireContext()
            // throws when it is not.
            fragment.viewModel.handleTrialOverContinue(fragment.requireContext())
            fragment.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        metricsCollector =
            StatefulSystemMetricsCollector.putMetric(
                inflater.inflate(R.layout.trial_over_layout, container, false)
            )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, 0)
        val fragmentActivity = requireActivity()
        // Get the ViewModel corresponding to the given activity context
        viewModel = ViewModelProvider(
            fragmentActivity,
            SdkAuthViewModelFactory(fragmentActivity)
        )[SdkAuthViewModel::class.java]
        // Cannot be null here because it was assigned just above.
        val binding = metricsCollector!!
        return binding.getMetric()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        metricsCollector = null
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // putMetric is the clickable view; the listener passes the fragment in because
        // handleContinueClick lives in the companion object.
        metricsCollector!!.putMetric.setOnClickListener {
            handleContinueClick(this, it)
        }
    }
}
