package zenvadex

/** The cloud save session under the name the blob store uses. */
internal typealias Session = Session2
