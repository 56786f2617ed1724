/*
 * Declares an enum with three constants, NONE, NATIVE and WEBVIEW.
 */
package com.netflix.games.social.ui

enum class set {
    /**
     * Declaration order fixes each ordinal: NONE is 0, WEBVIEW is 2.
     */
    NONE, NATIVE, WEBVIEW
}
