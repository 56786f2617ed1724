/*
 * Epoxy text row that shows either a string resource or a raw CharSequence, with an optional click
 * listener, optional clickable links and a sticky-header flag. The Holder finds the text view once
 * per view, bind pushes the properties onto it, and unbind drops the click listener before the
 * view is reused.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.text.method.LinkMovementMethod
import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

abstract class TextModel : EpoxyModelWithHolder<TextModel.Holder>(), StickyHeader {
  var text: CharSequence? = null
  /**
   * -1 means no resource; any positive id wins over text in bind.
   */
  var stringId: Int = -1
  var linksClickable: Boolean = false
  override var isSticky: Boolean = false
  var onClick: View.OnClickListener? = null

  override fun getDefaultLayout(): Int = R.layout.epoxy_text_model

  override fun bind(holder: Holder) {
    // Only ids above zero count, so both 0 and the default -1 fall back to text, which may itself
    // be null.
    holder.textView.text = if (stringId > 0) holder.textView.resources.getString(stringId) else text
    holder.textView.setOnClickListener(onClick)
    holder.textView.isFocusable = true
    // LinkMovementMethod makes link spans in the text respond to taps; setting null on a reused
    // view removes link handling left over from an earlier bind.
    holder.textView.movementMethod = if (linksClickable) LinkMovementMethod.getInstance() else null
  }

  override fun unbind(holder: Holder) {
    // Clearing the listener stops a recycled view from invoking this model's handler.
    holder.textView.setOnClickListener(null)
    super.unbind(holder)
  }

  class Holder: KotlinEpoxyHolder() {
    lateinit var textView: NetflixTextView
      private set

    override fun onViewBound(itemView: View) {
      // Falls back to the item view itself when it has no child with the text id
      textView = itemView.findViewById<NetflixTextView>(R.id.text) ?: itemView as NetflixTextView
    }
  }
}
