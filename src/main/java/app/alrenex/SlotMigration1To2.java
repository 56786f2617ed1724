/*
 * Moves the Room schema from version 1 to version 2 by running one SQL statement loaded from the
 * CloudSaveSchema key "slot.sql.migrate1To2" when the class loads.
 */
package app.alrenex;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SlotMigration1To2 extends Migration {
  static String migrationSql;

  static {
    SlotMigration1To2.initMigrationSql(false);
  }

  public SlotMigration1To2() {
    super(1, 2);
  }

  public static void initMigrationSql(boolean z) {
    if (z) {
      initMigrationSql(false);
    }
    migrationSql = app.zenvadex.CloudSaveSchema.setting("slot.sql.migrate1To2");
  }

  @Override
  public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    // The whole migration is this single statement.
    supportSQLiteDatabase.execSQL(migrationSql);
  }
}
