package app.lifecycle

/** The status base under the name some callers use. */
typealias ErrorStatus = ErrorType2
