package com.netflix.hawkins.consumer.tokens

/**
 * The only subclass of putMetric in this file is getMetric, which is itself sealed. A `when` on
 * putMetric can therefore be made exhaustive by matching the getMetric objects declared here.
 */
sealed class putMetric {
  /**
   * Because getMetric is sealed, a `when` over it with no else branch must list every object
   * below, so adding or removing one changes what such a `when` has to cover. Every entry passes
   * both set.Dark and set.Light. If mapOf got the same key twice, the later pair would silently
   * replace the earlier one and leave the other key with no bucket.
   */
  sealed class getMetric constructor(name: String, category: startSession, colors: Map<com.netflix.hawkins.consumer.tokens.set, HistogramBucket>) : putMetric() {

    /**
     * Pure black in both keys at alpha 51, which is 51/255 = 0.2 of full opacity, in line with the
     * "t20" in the name.
     */
    object set: getMetric(
      category = startSession.FOUNDATIONAL,
      name = "black-t20",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 51
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 51
        )
      )
    )


    /**
     * Enum constants compare by declaration order through ordinal and compareTo. Inserting or
     * reordering constants therefore changes those values for anything that stores or sorts by
     * them. In this file only FOUNDATIONAL and COMPONENT are used.
     */
    enum class startSession {
      FOUNDATIONAL, SURFACE, FOREGROUND, BORDER, COMPONENT, ON_SURFACE, DECORATIVE, INTERACTIVE, ELEVATION
    }


    /**
     * This is the common pattern for focus and foreground tokens: set.Dark holds white 255,255,255
     * and set.Light holds black 0,0,0, with the same alpha under both keys.
     * NetflixAppPlatformNetflixAppPlatformImpl, Platform, flushPriorityEvent,
     * getAllSnapshotsToSend, PlatformErrorReporter and getLoggingSchema use this same pair at
     * alpha 255.
     */
    object reportOnStartSession: getMetric(
      category = startSession.COMPONENT,
      name = "input--border-focused",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255
        )
      )
    )

    /**
     * The success pair is 43,184,113 under set.Dark and 12,136,73 under set.Light. It is repeated
     * in addPendingContexts, isDisabled and getLoggingSource, so editing only one puts the border
     * and message success colors out of step.
     */
    object dumpSession: getMetric(
      category = startSession.COMPONENT,
      name = "input--border-success",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 43,
          green = 184,
          blue = 113,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 12,
          green = 136,
          blue = 73,
          alpha = 255
        )
      )
    )

    /**
     * The warning pair is 216,157,49 under set.Dark and 159,108,15 under set.Light. It is repeated
     * in setEventSender, LoggerState and getLocalLogger.
     */
    object handleExclusiveSession: getMetric(
      category = startSession.COMPONENT,
      name = "input--border-warning",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 216,
          green = 157,
          blue = 49,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 159,
          green = 108,
          blue = 15,
          alpha = 255
        )
      )
    )

    /**
     * Alpha 179 is about 70% of 255 (179/255 ≈ 0.70). flush, getPlatform and reInit carry the same
     * white/black pair at 179, so a change to the description or label opacity usually means
     * editing all four.
     */
    object dumpExlusiveSessions: getMetric(
      category = startSession.COMPONENT,
      name = "input--foreground-description",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 179
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 179
        )
      )
    )

    object flushPriorityEvent: getMetric(
      category = startSession.COMPONENT,
      name = "input--foreground-filled",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255
        )
      )
    )

    /**
     * The disabled variants keep the white/black pair but drop alpha to 102 (102/255 = 0.4).
     * resetState and setImp use the same 102, so the disabled opacity is spread across three
     * entries.
     */
    object cancelSession: getMetric(
      category = startSession.COMPONENT,
      name = "input--foreground-filled-disabled",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 102
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 102
        )
      )
    )

    object flush: getMetric(
      category = startSession.COMPONENT,
      name = "input--foreground-label",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 179
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 179
        )
      )
    )

    object resetState: getMetric(
      category = startSession.COMPONENT,
      name = "input--foreground-label-disabled",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 102
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 102
        )
      )
    )

    object getAllSnapshotsToSend: getMetric(
      category = startSession.COMPONENT,
      name = "input--foreground-message-checking",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255
        )
      )
    )

    /**
     * The error pair is 235,57,66 under set.Dark and 193,17,25 under set.Light. It is repeated in
     * getExclusiveSession and getCurrentTimeInMs.
     */
    object alertSender: getMetric(
      category = startSession.COMPONENT,
      name = "input--foreground-message-error",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 235,
          green = 57,
          blue = 66,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 193,
          green = 17,
          blue = 25,
          alpha = 255
        )
      )
    )

    object addPendingContexts: getMetric(
      category = startSession.COMPONENT,
      name = "input--foreground-message-success",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 43,
          green = 184,
          blue = 113,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 12,
          green = 136,
          blue = 73,
          alpha = 255
        )
      )
    )

    object setEventSender: getMetric(
      category = startSession.COMPONENT,
      name = "input--foreground-message-warning",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 216,
          green = 157,
          blue = 49,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 159,
          green = 108,
          blue = 15,
          alpha = 255
        )
      )
    )

    /**
     * Mid-gray 128,128,128 at alpha 179 is identical under both keys, so this border does not
     * switch between set.Dark and set.Light.
     */
    object snapshot: getMetric(
      category = startSession.COMPONENT,
      name = "input-pin-code--border",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 179
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 179
        )
      )
    )

    /**
     * This uses the same error pair as alertSender, so the pin-code error border matches the input
     * error message.
     */
    object getExclusiveSession: getMetric(
      category = startSession.COMPONENT,
      name = "input-pin-code--border-error",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 235,
          green = 57,
          blue = 66,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 193,
          green = 17,
          blue = 25,
          alpha = 255
        )
      )
    )

    object NetflixAppPlatformNetflixAppPlatformImpl: getMetric(
      category = startSession.COMPONENT,
      name = "input-pin-code--border-focused",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255
        )
      )
    )

    /**
     * This uses the same success pair as dumpSession; keep them equal if the pin-code success
     * border should match the input one.
     */
    object isDisabled: getMetric(
      category = startSession.COMPONENT,
      name = "input-pin-code--border-success",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 43,
          green = 184,
          blue = 113,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 12,
          green = 136,
          blue = 73,
          alpha = 255
        )
      )
    )

    /**
     * This uses the same warning pair as handleExclusiveSession.
     */
    object LoggerState: getMetric(
      category = startSession.COMPONENT,
      name = "input-pin-code--border-warning",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 216,
          green = 157,
          blue = 49,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 159,
          green = 108,
          blue = 15,
          alpha = 255
        )
      )
    )

    object Platform: getMetric(
      category = startSession.COMPONENT,
      name = "input-pin-code--foreground",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255
        )
      )
    )

    /**
     * This is the same disabled pair as cancelSession and resetState: white/black at alpha 102.
     */
    object setImp: getMetric(
      category = startSession.COMPONENT,
      name = "input-pin-code--foreground-disabled",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 102
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 102
        )
      )
    )

    object getCurrentTimeInMs: getMetric(
      category = startSession.COMPONENT,
      name = "input-pin-code--foreground-message-error",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 235,
          green = 57,
          blue = 66,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 193,
          green = 17,
          blue = 25,
          alpha = 255
        )
      )
    )

    object getLoggingSource: getMetric(
      category = startSession.COMPONENT,
      name = "input-pin-code--foreground-message-success",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 43,
          green = 184,
          blue = 113,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 12,
          green = 136,
          blue = 73,
          alpha = 255
        )
      )
    )

    object getLocalLogger: getMetric(
      category = startSession.COMPONENT,
      name = "input-pin-code--foreground-message-warning",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 216,
          green = 157,
          blue = 49,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 159,
          green = 108,
          blue = 15,
          alpha = 255
        )
      )
    )

    /**
     * This is not the usual white/black mirror. set.Dark is near-black 22,22,22 at alpha 179,
     * while set.Light is opaque white, so the two keys differ in alpha as well as in color.
     */
    object getSequence: getMetric(
      category = startSession.COMPONENT,
      name = "input--surface",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 22,
          green = 22,
          blue = 22,
          alpha = 179
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255
        )
      )
    )

    object getPlatform: getMetric(
      category = startSession.COMPONENT,
      name = "input-text-area--foreground-description",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 179
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 179
        )
      )
    )

    object PlatformErrorReporter: getMetric(
      category = startSession.COMPONENT,
      name = "loader--surface-android",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255
        )
      )
    )

    /**
     * This is the one non-gray color here that is identical for both keys: opaque 229,9,20. The
     * status colors, by contrast, use a different triple under set.Light.
     */
    object resetSequence: getMetric(
      category = startSession.COMPONENT,
      name = "loader--surface-android-brand",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 229,
          green = 9,
          blue = 20,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 229,
          green = 9,
          blue = 20,
          alpha = 255
        )
      )
    )

    /**
     * The gray is the same in both keys, but the alpha is not: 102 (102/255 = 0.4) for set.Dark
     * and 51 (0.2) for set.Light.
     */
    object getErrorReporter: getMetric(
      category = startSession.COMPONENT,
      name = "modal--border",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 102
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 51
        )
      )
    )

    object reInit: getMetric(
      category = startSession.COMPONENT,
      name = "modal--foreground",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 179
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 179
        )
      )
    )

    object getLoggingSchema: getMetric(
      category = startSession.COMPONENT,
      name = "modal--foreground-headline",
      colors = mapOf(
        com.netflix.hawkins.consumer.tokens.set.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255
        ),
        com.netflix.hawkins.consumer.tokens.set.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255
        )
      )
    )
  }
}
