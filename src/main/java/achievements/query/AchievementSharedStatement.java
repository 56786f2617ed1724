/*
 * Gives Room reusable SQL whose text the static initializer loads once into a shared field.
 * SharedSQLiteStatement compiles the string returned by createQuery and reuses the compiled
 * statement each time it is acquired.
 */
package achievements.query;

import achievements.AchievementDatabase;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class AchievementSharedStatement extends SharedSQLiteStatement {
  final AchievementDatabase database;
  
  static String sql;
  
  public AchievementSharedStatement(final AchievementDatabase database, 
      final RoomDatabase db) {
    super(db);
    this.database = database;
    }
  
  @Override
  public String createQuery() {
    return sql;
  }
  
  static {
    initSql(false);
  }
  
  static public void initSql(final boolean staticAnalysis) {
    if (staticAnalysis) {
      AchievementSharedStatement.initSql(false);
    }
    sql = StringDecoder.decode("");
  }
}
