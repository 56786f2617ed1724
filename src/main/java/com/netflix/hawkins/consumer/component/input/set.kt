/*
 * Two-value enum: Standard has ordinal 0 and Small has ordinal 1.
 */
package com.netflix.hawkins.consumer.component.input

public enum class set {
  Standard,
  Small,
}
