package app.util

/** An item of a list that a FragmentItemRenderer draws. */
interface FragmentListItem

/** What a renderer is given about where its items are drawn. */
interface ItemContext

/** What adding items to a list gives back: how many were added. */
open class ListItemResult(val count: Int)
