/*
 * Shows a list of PhoneCodeListWrapper entries in a RecyclerView. Each row displays a country name
 * with its code, and clicking a row passes that row's PhoneCode to the selection listener. Lists
 * from the constructor and from swapData both go through sortData first, so the entry marked as
 * current location comes first and the rest follow by name. A null list gives zero rows.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import kotlin.comparisons.compareBy

class CountryAdapter(
    countrySelection: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    listData: List<PhoneCodeListWrapper>?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    private val listener = countrySelection
    private var items: List<PhoneCodeListWrapper>? = listData

    init {
        items = sortData(listData)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.requireViewById(R.id.text)
        val currentLocationLabel: TextView = itemView.requireViewById(R.id.currentLocationLabel)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wrapper = items?.get(position)
        wrapper?.phoneCode?.let {
            val countryName = it.name
            val countryCode = it.code
            holder.textView.text =
                holder.itemView.context?.getString(R.string.country_name_and_phone_code, countryName, countryCode)
            holder.itemView.setOnClickListener { listener?.onCountrySelected(wrapper.phoneCode) }
            // Both branches reset the label and the background, because a recycled holder keeps
            // whatever state the row it showed before had set.
            if (wrapper.currentLocation) {
                holder.currentLocationLabel.visibility = View.VISIBLE
                holder.itemView.setBackgroundResource(R.drawable.selected_country_background)
            } else {
                holder.currentLocationLabel.visibility = View.GONE
                holder.itemView.background = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_country_selector_takeover, parent, false)
        return ViewHolder(view)
    }

    fun swapData(newData: List<PhoneCodeListWrapper>?) {
        items = sortData(newData)
        notifyDataSetChanged()
    }

    /**
     * Sorts on !currentLocation first, and false orders before true; with Spain marked current and
     * Austria not, Spain gets false, Austria true, so Spain comes first. Ties are ordered by name.
     * Null input returns null.
     */
    fun sortData(list: List<PhoneCodeListWrapper>?): List<PhoneCodeListWrapper>? {
        return list?.sortedWith(compareBy({ !it.currentLocation }, { it.phoneCode.name }))
    }

    companion object {
        fun xZH(s: String): String = s
    }
}
