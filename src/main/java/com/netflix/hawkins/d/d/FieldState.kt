/*
 * Names three field states: focused, unfocused empty and unfocused with content.
 */
package com.netflix.hawkins.d.d

private enum class FieldState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty,
}
