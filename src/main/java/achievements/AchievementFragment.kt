package achievements

import androidx.room.RoomDatabase

/** DAO of the achievements table, created by AchievementDatabase_Impl. */
interface AchievementFragment

/** The DAO's implementation over the open database; its queries run through achievements.query. */
class AchievementDatabase(@JvmField val roomDatabase: RoomDatabase) : AchievementFragment
