package com.netflix.nfgsdk.internal.cloudsave

/** A failed cloud save operation, as it is reported with its cause. */
class CloudSaveException(message: String, cause: Throwable?) : Exception(message, cause)
