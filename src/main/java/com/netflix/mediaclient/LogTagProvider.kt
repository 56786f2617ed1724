package com.netflix.mediaclient

/** The log-tag base under the name some callers use; see logging.LogTagHolder. */
typealias LogTagProvider = logging.LogTagHolder

/** The log-tag base under the other name some callers use. */
typealias set = logging.LogTagHolder
