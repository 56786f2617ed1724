/*
 * A profile tile that inflates its layout, keeps the avatar, name, handle row, handle icon and PIN
 * lock views as public fields for callers to fill, and shows them inside this frame.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import databinding.ProfileViewBinding

class ProfileView : FrameLayout {
    var avatar: NetflixImageView
    var pinLock: NetflixImageView

    var profileHandle: NetflixTextView

    var profileHandleContainer: LinearLayout

    var profileHandleIcon: NetflixImageView

    var profileName: NetflixTextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr)
    {
        // Inflating without a parent returns a detached root, so its layout params come from the
        // layout file alone until it is added below.
        val binding = ProfileViewBinding.inflate(LayoutInflater.from(context))
        // Each view field is set here from the binding, so callers can read these non-null
        // properties as soon as construction ends.
        this.avatar = binding.avatar
        this.profileName = binding.profileName
        this.profileHandle = binding.profileHandle
        this.profileHandleContainer = binding.profileHandleContainer
        this.profileHandleIcon = binding.profileHandleIcon
        this.pinLock = binding.pinLock

        // Without this call the bound views exist but are never drawn inside this frame.
        addView(binding.root)
    }

    // Reported to accessibility services as a button.
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
