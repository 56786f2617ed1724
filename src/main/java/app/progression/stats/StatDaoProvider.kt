package app.progression.stats

import com.netflix.games.progression.stats.db.Stat

/** DAO of the stats table, implemented by StatsDao_Impl. */
interface StatDaoProvider {
    fun findStatsByName(statName: String): List<Stat>
}

internal typealias StatsDaoImpl = StatsDao_Impl

// The names StatsManager reads StatsDao_Impl's members by
val StatsDao_Impl.db get() = database
val StatsDao_Impl.insertAdapter get() = insertionAdapter
val StatsDao_Impl.updateStatement get() = sharedStatement
val StatsDao_Impl.deleteAdapter get() = updateAdapter
