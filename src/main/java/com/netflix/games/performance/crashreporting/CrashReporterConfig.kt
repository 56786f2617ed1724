package com.netflix.games.performance.crashreporting

/**
 * A data class encapsulating configurable options for individual crash reporting service providers.
 */
data class CrashReporterConfig(
    /** The project key for reporting crashes */
    val projectId: String,
    /** The package id for the application */
    val applicationId: String,
    /** The application version of the game */
    val applicationVersion: String?,
    /** The application build version */
    val applicationBuildVersion: String?,
    /** The device model number */
    val deviceModel: String?,
    /** The OS version */
    val deviceOSVersion: String,
    /** The player id */
    val playerId: String?,
    /** Flag to indicate if the app is running in the foreground or background */
    val isForeground: Boolean,
    /** Flag to indicate if adding crash attachments is allowed */
    val isAttachmentEnabled: Boolean = false,
    /** Flag to indicate whether potentially identifying data should be scrubbed */
    val shouldScrubData: Boolean = false,
)
