package com.netflix.mediaclient

/** The log-tag base under the name some callers use; see logging.LogTagHolder. */
typealias LogTagProvider = logging.LogTagHolder
