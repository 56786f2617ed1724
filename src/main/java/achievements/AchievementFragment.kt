package achievements

import achievements.query.AchievementStatus2
import achievements.query.AchievementStatusLookup
import androidx.room.RoomDatabase

/** DAO of the achievements table, created by AchievementDatabase_Impl. */
interface AchievementFragment

/** The DAO's implementation over the open database; its queries run through achievements.query. */
class AchievementDatabase(@JvmField val roomDatabase: RoomDatabase) : AchievementFragment {
    @JvmField val converters = AchievementConverters
}

/** How the entries' enums are stored: AchievementStatus2 by its code, AchievementCategory by ordinal. */
object AchievementConverters {
    fun fromStatus(status: AchievementStatus2): Int = status.code

    fun toStatus(code: Int): AchievementStatus2? = AchievementStatusLookup.fromValue(code)
}
