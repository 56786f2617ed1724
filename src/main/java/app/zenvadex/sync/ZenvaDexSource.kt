package app.zenvadex.sync

/** What the profile sync manager syncs the queued slots through (ZenvaDexSync). */
interface ZenvaDexSource
