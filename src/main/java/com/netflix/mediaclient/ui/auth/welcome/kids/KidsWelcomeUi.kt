/*
 * Draws the kids welcome screen as a full-size column: a billboard image, then a next button and a
 * privacy link whose clicks go straight to the caller.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.netflix.nfgsdk.R

/**
 * The kids welcome screen: the billboard (the server's image, else the bundled one), next and privacy.
 * [onServerImageLoad] is told whether the server's image loaded.
 */
@Composable
fun KidsWelcomeUi(
    onNextClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
    imageUrl: String?,
    defaultImageUrl: String,
    onServerImageLoad: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The image loads the server URL when one is given, else the bundled default. Both load
        // callbacks report only when a server URL was given, so the default image's success or
        // failure never reaches onServerImageLoad. The weight lets the two buttons keep their own
        // height while the image fills the height left over.
        AsyncImage(
            model = imageUrl ?: defaultImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().weight(1f),
            onSuccess = { if (imageUrl != null) onServerImageLoad(true) },
            onError = { if (imageUrl != null) onServerImageLoad(false) },
        )
        Button(onClick = onNextClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.welcome_next)) }
        TextButton(onClick = onPrivacyClicked) { Text(stringResource(R.string.welcome_privacy)) }
    }
}
