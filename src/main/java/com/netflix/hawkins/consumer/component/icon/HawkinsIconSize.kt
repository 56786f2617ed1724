package com.netflix.hawkins.consumer.component.icon

/** Which of an icon's four drawables to show. */
public enum class HawkinsIconSize {
  Small,
  Standard,
  Large,
  Jumbo,
}
