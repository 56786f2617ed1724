package app.hash

import app.graphql5.ProfileFragmentData
import app.util.SectionData

/** A server-driven page, built from the page fragment. */
interface PageSource : SectionData {
    override val data: ProfileFragmentData
}
