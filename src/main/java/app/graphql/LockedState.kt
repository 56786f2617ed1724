package app.graphql

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable

/** The schema type of a locked achievement's status (the type condition of its hidden-flag fragment). */
object LockedState {
    val objectType: ObjectType = ObjectType.Builder(StringTable.lookup(130)).build()
}
