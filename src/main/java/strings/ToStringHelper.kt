package strings

/** The toString helper under the package these callers import. */
typealias ToStringHelper = app.format.ToStringHelper
