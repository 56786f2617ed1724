package app.util

import com.apollographql.apollo3.api.Fragment

/** An element of a server-driven page: the GraphQL fragment it was built from, which picks its renderer. */
interface SectionData {
    val data: Fragment.Data
}
