/*
 * Holds the SQL Room compiles for a shared statement, taken from the CloudSaveSchema key
 * "slot.sql.deleteInState" at class load and returned unchanged by createQuery.
 */
package app.alrenex;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SlotSharedStatement3 extends SharedSQLiteStatement {
  static String statementSql;

  final SlotDatabaseImpl database;

  static {
    SlotSharedStatement3.initStatementSql(false);
  }

  public SlotSharedStatement3(SlotDatabaseImpl database, RoomDatabase _roomDatabase) {
    super(_roomDatabase);
    this.database = database;
  }

  /**
   * With z true the false path runs, then the field is assigned again from the same key.
   */
  public static void initStatementSql(boolean z) {
    if (z) {
      initStatementSql(false);
    }
    statementSql = app.zenvadex.CloudSaveSchema.setting("slot.sql.deleteInState");
  }

  @Override
  public String createQuery() {
    return statementSql;
  }
}
