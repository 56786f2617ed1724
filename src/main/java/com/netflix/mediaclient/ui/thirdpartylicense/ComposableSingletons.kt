/*
 * Holds composable lambdas for an open-source licenses screen: a title text, a back-arrow icon, a
 * scrolling list of license cards and a single-card view. The list and single-card lambdas both
 * take their data from getAllLicenses(), draw each entry with LicenseCard and use the same
 * background.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.e.set
import com.netflix.hawkins.consumer.tokens.putMetric
import com.netflix.nfgsdk.R

object `ComposableSingletons$ThirdPartyLicenseActivityKt` {
    internal val `lambda$-756812800`: @Composable () -> Unit = {
        Text(stringResource(R.string.open_source_licenses_title))
    }

    /**
     * The content description comes from a string resource, so screen readers announce the icon in
     * the user's language.
     */
    internal val `lambda$-1939792097`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description)
        )
    }

    /**
     * The incoming padding becomes contentPadding, so the first and last cards can scroll clear of
     * it, and cards sit 24 dp apart.
     */
    @Suppress("unused")
    internal val `lambda$1331535697`: @Composable (PaddingValues) -> Unit = { padding: PaddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(set(putMetric.getMetric.CompositeMetrics)),
            contentPadding = padding,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // With key = null, each card is keyed by its position in the list.
            items(
                items = getAllLicenses(),
                key = null
            ) { license ->
                LicenseCard(license = license)
            }
        }
    }

    /**
     * The Theme argument is ignored.
     */
    @Suppress("unused")
    internal val `lambda$-1626165743`: @Composable (Theme) -> Unit = { _: Theme ->
        Box(
            modifier = Modifier.background(set(putMetric.getMetric.CompositeMetrics))
        ) {
            // first() throws NoSuchElementException if getAllLicenses() returns an empty list.
            LicenseCard(license = getAllLicenses().first())
        }
    }
}
