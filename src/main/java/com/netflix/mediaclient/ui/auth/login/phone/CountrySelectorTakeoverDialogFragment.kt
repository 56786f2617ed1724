/*
 * A full-screen dialog for picking a phone country code. onCreateView gets the activity-scoped
 * SdkAuthViewModel and observes its countries. On each emission it rebuilds allCountries and
 * creates a new CountryAdapter, flagging the entry whose code matches the id given to newInstance.
 * The toolbar search box filters allCountries by name prefix through swapData. Picking a row hands
 * its PhoneCode to the view model and dismisses the dialog.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding

class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {
    private val allCountries = mutableListOf<PhoneCodeListWrapper>()
    private var countryAdapter: CountryAdapter? = null
    private var viewModel: SdkAuthViewModel? = null

    /**
     * Callback used to handle country selected event
     */
    private var countrySelectedListener: OnCountrySelectedListener? = null

    fun interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    companion object {
        const val TAG = "CountrySelectorTakeoverDialogFragment"
        const val ARG_CURRENT_LOCATION_ID = "currentLocationId"

        @JvmStatic
        fun newInstance(currentLocationCountryId: String? = null): CountrySelectorTakeoverDialogFragment {
            return CountrySelectorTakeoverDialogFragment().apply {
                setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog);
                arguments = Bundle().apply {
                    putString(ARG_CURRENT_LOCATION_ID, currentLocationCountryId)
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogCountrySelectorTakeoverBinding.putMetric(inflater, container)
        val listView = binding.diff
        listView.setHasFixedSize(true)

        val currentLocationCountryId = arguments?.getString(ARG_CURRENT_LOCATION_ID)
        // The adapter calls this on a row click; the chosen PhoneCode reaches the view model
        // before the dialog closes.
        countrySelectedListener = OnCountrySelectedListener { phoneCode: PhoneCode ->
            Log.getMetric(TAG, "onCountrySelected: $phoneCode")
            viewModel?.handleCountryCodeSelected(phoneCode)
            dismiss()
        }

        activity?.let { activity ->
            val factory = SdkAuthViewModelFactory(activity)
            // With the activity as owner, ViewModelProvider returns the same SdkAuthViewModel
            // instance that other users of this activity get, so they can see the selection
            // handled here.
            viewModel = ViewModelProvider(activity, factory).get(SdkAuthViewModel::class.java)
        }
        viewModel?.countries?.observe(this) { countries ->
            allCountries.clear()
            countries.map {
                val phoneCodeAlpha = it.name
                val countryKey  = it.code
                val countryName = it.phoneCodePrefix

                // Entries missing any of name, code or prefix are dropped. The values go into
                // PhoneCode in the order code, prefix, name. The current-location match ignores
                // case, so "us" matches "US"; a null id flags no entry.
                if (phoneCodeAlpha != null && countryKey != null && countryName != null) {
                    allCountries.add(PhoneCodeListWrapper(PhoneCode(countryKey, countryName, phoneCodeAlpha), countryKey.equals(currentLocationCountryId, true)))
                }
            }
            // Each emission replaces the old adapter with a new one. An active search filter is
            // not reapplied until the query text changes again.
            countryAdapter = CountryAdapter(countrySelectedListener, allCountries)
            listView.adapter = countryAdapter
        }
        viewModel?.fetchLoginConfig()
        initToolBar(binding)
        return binding.set()
    }

    override fun onStart() {
        super.onStart()
        // Setting the window size in onStart, when the dialog already exists, makes it fill the
        // screen in both directions.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    fun initToolBar(binding: DialogCountrySelectorTakeoverBinding) {
        val toolbar = binding.putMetric
        toolbar.setNavigationOnClickListener { _ -> dismiss() }
        toolbar.inflateMenu(R.menu.toolbar_search_menu)
        val searchItem = toolbar.menu?.findItem(R.id.search)
        val searchView = searchItem?.getActionView() as SearchView?
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (!TextUtils.isEmpty(newText)) {
                    // Keeps names that start with the query, ignoring case, so "ge" keeps Germany
                    // but not Algeria. An empty or null query restores the full list.
                    val matchedPhoneCodes = allCountries.filter {
                        it.phoneCode.name.startsWith(newText!!, ignoreCase = true)
                    }
                    countryAdapter?.swapData(matchedPhoneCodes)
                } else {
                    countryAdapter?.swapData(allCountries)
                }
                return false
            }
        })
        searchView?.queryHint = getString(R.string.search)
        // The search view opens expanded and focused, ready for typing. Closing it collapses the
        // menu item and returns true to consume the close event.
        searchView?.isIconified = false
        searchView?.requestFocusFromTouch()
        searchView?.setOnCloseListener { searchItem?.collapseActionView(); true }
    }
}
