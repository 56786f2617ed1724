/*
 * Lays out the two welcome screens, each as one centered column that has no state of its own and
 * passes every button's click straight to the caller's callback. Both screens show the same header
 * and end with the privacy link. On the plain screen the filled button signs in. On the
 * registration screen the filled button starts the trial, and sign-in becomes a text button.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.netflix.nfgsdk.R

/** The welcome screen: a greeting, sign in, and the privacy statement. */
@Composable
fun WelcomeUi(onSignInClicked: () -> Unit, onPrivacyClicked: () -> Unit) {
    // The column is full width with 24dp padding and 16dp between children. The registration
    // screen below uses the same modifier and spacing, so the two screens line up.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.welcome_header))
        Button(onClick = onSignInClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.welcome_sign_in)) }
        TextButton(onClick = onPrivacyClicked) { Text(stringResource(R.string.welcome_privacy)) }
    }
}

/** The welcome screen where registration is offered: get started first, then sign in. */
@Composable
fun KrakenWelcomeLoginScreen(onStartTrialClicked: () -> Unit, onSignInClicked: () -> Unit, onPrivacyClicked: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.welcome_header))
        // Only the first action gets the full-width filled button; the others are text buttons
        // sized to their label.
        Button(onClick = onStartTrialClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.welcome_get_started)) }
        TextButton(onClick = onSignInClicked) { Text(stringResource(R.string.welcome_sign_in)) }
        TextButton(onClick = onPrivacyClicked) { Text(stringResource(R.string.welcome_privacy)) }
    }
}
