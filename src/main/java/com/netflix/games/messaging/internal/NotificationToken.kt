/*
 * Wraps a notification token string in an inline value class, and its parse function returns a
 * Result: blank input gives ParseError.Blank, anything else is kept unchanged.
 */
package com.netflix.games.messaging.internal

import com.netflix.games.Result

@JvmInline
internal value class NotificationToken(val value: String) {
  override fun toString(): String = NotificationsClientImpl.ak("") + value

  sealed interface ParseError {
    object Blank : ParseError {
      override fun toString(): String = NotificationsClientImpl.ak("")
    }
  }

  companion object {
    @JvmStatic
    fun parse(value: String): Result<NotificationToken, ParseError> = when {
      // Empty and whitespace-only strings fail; "  " is rejected, but " a " passes with its spaces
      // kept.
      value.isBlank() -> Result.Failure(ParseError.Blank)
      else -> Result.Success(NotificationToken(value = value))
    }
  }
}
