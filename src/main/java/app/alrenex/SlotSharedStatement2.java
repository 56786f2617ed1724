/*
 * Gives Room a shared statement whose SQL comes from the CloudSaveSchema key
 * "slot.sql.deleteLocal", loaded once into a static field at class load and returned by
 * createQuery.
 */
package app.alrenex;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SlotSharedStatement2 extends SharedSQLiteStatement {
  static String statementSql;

  final SlotDatabaseImpl database;

  static {
    SlotSharedStatement2.initStatementSql(false);
  }

  public SlotSharedStatement2(SlotDatabaseImpl database, RoomDatabase _roomDatabase) {
    super(_roomDatabase);
    this.database = database;
  }

  /**
   * True only repeats the same load a second time.
   */
  public static void initStatementSql(boolean z) {
    if (z) {
      initStatementSql(false);
    }
    statementSql = app.zenvadex.CloudSaveSchema.setting("slot.sql.deleteLocal");
  }

  @Override
  public String createQuery() {
    return statementSql;
  }
}
