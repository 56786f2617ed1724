/*
 * Supplies an Epoxy row whose view acts as a spacer, sized, shown or hidden and made clickable
 * from its mutable fields when bound. Each new holder tags its view with the spacer id, and bind
 * copies the fields onto the view, leaving a dimension unchanged when its field is null.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

/** For space between elements. */
abstract class SpacerModel : EpoxyModelWithHolder<KotlinEpoxyHolder>() {
  var width: Int? = null
  var height: Int? = null
  var visibility: Int = View.VISIBLE
  var optInMeasuring: Boolean = false
  var clickListener: View.OnClickListener? = null

  override fun getDefaultLayout(): Int = R.layout.epoxy_basic_view

  override fun createNewHolder(parent: ViewParent): KotlinEpoxyHolder {
    return object : KotlinEpoxyHolder() {
      override fun onViewBound(itemView: View) {
        itemView.id = R.id.spacer
      }
    }
  }

  override fun bind(holder: KotlinEpoxyHolder) {
    // Stored as a view tag under the measuring key, so code that reads that tag sees whether this
    // row opted in.
    holder.itemView.setTag(R.id.opt_in_row_config_measuring, optInMeasuring)
    holder.itemView.visibility = visibility
    width?.let { holder.itemView.layoutParams.width = it }
    height?.let { holder.itemView.layoutParams.height = it }
    // Setting layoutParams fields in place does not trigger a new measure, so the layout is
    // requested explicitly.
    holder.itemView.requestLayout()
    holder.itemView.setOnClickListener(clickListener)
  }

}
