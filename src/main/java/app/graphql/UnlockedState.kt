package app.graphql

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable

/** The schema type of an unlocked achievement's status (the type condition of its unlock-times fragment). */
object UnlockedState {
    val objectType: ObjectType = ObjectType.Builder(StringTable.lookup(129)).build()
}
