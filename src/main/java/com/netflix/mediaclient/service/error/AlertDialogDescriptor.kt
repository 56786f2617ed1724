package com.netflix.mediaclient.service.error

/** What an alert dialog shows: title, message and one button with what it runs. */
open class AlertDialogDescriptor(
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val positiveLabel: String?,
    @JvmField val positiveHandler: Runnable?,
)
