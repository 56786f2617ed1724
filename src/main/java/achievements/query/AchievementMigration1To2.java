/*
 * Upgrades the Room database from schema version 1 to 2 by executing one SQL statement, which the
 * static initializer loads from AchievementSchema under the key sql.migrate1To2.
 */
package achievements.query;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AchievementMigration1To2 extends Migration {
  static String migrationSql;
  
  static {
    initSql(false);
  }
  
  public AchievementMigration1To2() {
    // Room applies this migration only when it opens a version 1 database for version 2.
    super(1, 2);
    }
  
  @Override
  public final void migrate(final SupportSQLiteDatabase db) {
    db.execSQL(AchievementMigration1To2.migrationSql);
  }
  
  static public void initSql(final boolean staticAnalysis) {
    if (staticAnalysis) {
      AchievementMigration1To2.initSql(false);
    }
    migrationSql = com.netflix.games.progression.achievements.db.AchievementSchema.setting("sql.migrate1To2");
  }
}
