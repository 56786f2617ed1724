package app.hash

import app.graphql5.EntityFragment
import app.util.SectionData

/**
 * A section whose entities come in pages: where the next page starts, and the section facts its entities
 * report in their tracking.
 */
interface EndCursorSource : SectionData {
    override val data: EntityFragment
    val row: Int
    val trackingId: Int?
    val endCursor: String?

    val id: String get() = data.unifiedEntityId
    val sectionTitle: String? get() = data.label
}
