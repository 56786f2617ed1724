/*
 * Names three field styles: filled, outlined and Hawkins.
 */
package com.netflix.hawkins.d.d

enum class FieldStyle {
    Filled,
    Outlined,
    Hawkins
}
