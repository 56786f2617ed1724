/*
 * A horizontal flag widget that wraps its content and takes its content description from
 * resources. It reports itself to accessibility services as a Button. updateFlag builds the flag
 * URL for a country code through CountryFlagUtils and has Glide load it into the flag image view.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.netflix.games.a.set.getMetric
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

class CountryFlagPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_country_flag_picker, this)
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        contentDescription = context.getString(R.string.accessibility_country_code)
    }

    private val flagImage = getMetric<NetflixImageView>(R.id.flagImage)

    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    fun updateFlag(countryCode: String) {
        Glide.with(context)
            .load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode))
            .into(flagImage.value)
    }
}
