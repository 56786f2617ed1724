// Schema type holders of the leaderboard operations; their names are hidden strings.
package schema

import com.apollographql.apollo3.api.ObjectType

/**
 * Returns its argument as given, so each type's name is exactly the literal passed at its call.
 */
internal object SchemaStrings {
    // Holder of this package's hidden strings; decodes nothing.
    @JvmStatic fun decodeString(s: String): String = s
}

class SingleObjectData {
    companion object {
        /**
         * Built once, when the companion is first used, and every read of type returns that same
         * instance.
         */
        val type: ObjectType = ObjectType.Builder(SchemaStrings.decodeString("")).build()
    }
}

/**
 * Same single-instance pattern as the type above.
 */
class UnknownLeaderboardType {
    companion object {
        val type: ObjectType = ObjectType.Builder(SchemaStrings.decodeString("")).build()
    }
}

class EntryNotFoundType {
    companion object {
        val type: ObjectType = ObjectType.Builder(SchemaStrings.decodeString("")).build()
    }
}

class NonRecurringLeaderboardType {
    companion object {
        val type: ObjectType = ObjectType.Builder(SchemaStrings.decodeString("")).build()
    }
}

class PlayerCentricEntriesType {
    companion object {
        val type: ObjectType = ObjectType.Builder(SchemaStrings.decodeString("")).build()
    }
}

/**
 * Same pattern: one ObjectType, built on first use and shared afterwards.
 */
class InnerObjectAdapter {
    companion object {
        val type: ObjectType = ObjectType.Builder(SchemaStrings.decodeString("")).build()
    }
}
