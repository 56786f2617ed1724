package com.netflix.mediaclient.util

import android.app.Activity
import android.content.res.Configuration
import com.netflix.nfgsdk.R

object ObjectAdapterD {
    /** The close icon of a screen: the large one on a large screen, the standard one otherwise. */
    @JvmStatic
    fun getCloseIconResource(activity: Activity): Int =
        if (activity.resources.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)) R.drawable.ic_hawkins_x_large
        else R.drawable.ic_hawkins_x_standard
}
