package com.netflix.mediaclient.util

/** The device's display class, lowest first; image requests size their artwork by it. */
enum class PlaybackQuality { SD, HD, QHD }
