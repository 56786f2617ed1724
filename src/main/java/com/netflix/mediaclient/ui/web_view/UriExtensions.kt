/*
 * These extensions classify a Uri by its host and first path segment. isDomain matches an exact
 * host or any subdomain, and the other three add a case-insensitive first-segment check.
 */
package com.netflix.mediaclient.ui.web_view

import android.net.Uri

fun Uri.isDomain(domain: String): Boolean {
    // For example.com, "a.example.com" matches and "badexample.com" does not; a null host never
    // matches.
    return host == domain || host?.endsWith(".$domain") == true
}

fun Uri.isGooglePrivacy(): Boolean {
    return this.isDomain("google.com") && pathSegments.firstOrNull()?.equals(
        "privacy",
        ignoreCase = true,
    ) == true
}

fun Uri.isGoogleTerms(): Boolean {
    return this.isDomain("google.com") && pathSegments.firstOrNull()?.equals(
        "terms",
        ignoreCase = true,
    ) == true
}

fun Uri.isNetflixLoginHelp(): Boolean {
    return this.isDomain("netflix.com") && pathSegments.firstOrNull()?.equals(
        "LoginHelp",
        ignoreCase = true,
    ) == true
}
